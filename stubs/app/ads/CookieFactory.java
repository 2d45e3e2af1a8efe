// Stand-in for the ad service's cookie factory.
package app.ads;

public final class CookieFactory extends StandInFactory {
    public CookieFactory(Object... inputs) {
        super(inputs);
    }
}
