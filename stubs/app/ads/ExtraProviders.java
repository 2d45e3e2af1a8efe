// Stand-in for the ad service's extra providers (shared constant providers).
package app.ads;

public final class ExtraProviders {
    public static final ValueProvider EXTRA_DATA = AdObject::new;
}
