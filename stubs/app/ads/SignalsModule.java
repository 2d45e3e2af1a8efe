// Stand-in for the ad service's signals module (shared constant providers).
package app.ads;

public final class SignalsModule {
    public static final ValueProvider INSTANCE = AdObject::new;
}
