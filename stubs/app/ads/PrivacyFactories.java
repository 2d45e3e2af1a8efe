// Stand-in for the ad service's privacy factories (shared constant providers).
package app.ads;

public final class PrivacyFactories {
    public static final ValueProvider API_CONSENT = AdObject::new;
}
