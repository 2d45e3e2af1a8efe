// Stand-in for the ad service's cookie factory.
package app.ads;

public final class CookieFactory extends CollectionFactory {
    public CookieFactory(Object... inputs) {
        super(12, inputs);
    }
}
