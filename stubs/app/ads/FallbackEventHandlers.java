// Stand-in for the ad service's fallback event handlers (shared constant providers).
package app.ads;

public final class FallbackEventHandlers {
    public static final ValueProvider SECONDARY_HANDLER = AdObject::new;
}
