// Stand-in for the ad service's consent providers (shared constant providers).
package app.ads;

public final class ConsentProviders {
    public static final ValueProvider PRIVACY_API_CONSENT = AdObject::new,
            PRIVACY_PRESERVING_CONSENT = AdObject::new;
}
