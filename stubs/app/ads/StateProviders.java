// Stand-in for the ad service's state providers (shared constant providers).
package app.ads;

public final class StateProviders {
    public static final ValueProvider BUILD_URL_STAGE = AdObject::new,
            SHARED_STATE = AdObject::new;
}
