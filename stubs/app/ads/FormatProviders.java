// Stand-in for the ad service's format providers (shared constant providers).
package app.ads;

public final class FormatProviders {
    public static final ValueProvider AD_FORMAT = AdObject::new;
}
