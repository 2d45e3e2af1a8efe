// Stand-in for the ad service's ad providers (shared constant providers).
package app.ads;

public final class AdProviders {
    public static final ValueProvider AD_POLICY = AdObject::new,
            AD_SLOT = AdObject::new,
            AD_TYPE = AdObject::new,
            CLOCK = AdObject::new,
            HTTP_STAGE = AdObject::new;
}
