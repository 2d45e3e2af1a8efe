// Stand-in for the ad service's resource providers (shared constant providers).
package app.ads;

public final class ResourceProviders {
    public static final ValueProvider APP_STATE = AdObject::new,
            CLIENT_INFO = AdObject::new;
}
