// Stand-in for the ad service's privacy APIs (shared constant providers).
package app.ads;

public final class PrivacyApis {
    public static final ValueProvider CONSENT_FACTORY = AdObject::new;
}
