// Stand-in for the ad service's event providers (shared constant providers).
package app.ads;

public final class EventProviders {
    public static final ValueProvider ERROR_LISTENER = AdObject::new;
}
