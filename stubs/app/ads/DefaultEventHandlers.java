// Stand-in for the ad service's default event handlers (shared constant providers).
package app.ads;

public final class DefaultEventHandlers {
    public static final ValueProvider PRIMARY_HANDLER = AdObject::new;
}
