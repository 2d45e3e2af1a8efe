// Stand-in for the ad service's cookie manager factory.
package app.ads;

public final class CookieManagerFactory extends StandInFactory {
    public CookieManagerFactory(Object... inputs) {
        super(inputs);
    }
}
