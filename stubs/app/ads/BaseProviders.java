// Stand-in for the ad service's base providers (shared constant providers).
package app.ads;

public final class BaseProviders {
    public static final ValueProvider LISTENER_REGISTRY = AdObject::new;
}
