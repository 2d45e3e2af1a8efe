// Stand-in for the ad service's static factories (shared constant providers).
package app.ads;

public final class StaticFactories {
    public static final ValueProvider AD_CONFIG = AdObject::new,
            NETWORK = AdObject::new,
            VIEW_CACHE = AdObject::new;
}
