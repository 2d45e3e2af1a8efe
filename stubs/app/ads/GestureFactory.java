// Stand-in for the ad service's gesture factory.
package app.ads;

public final class GestureFactory extends CollectionFactory {
    public GestureFactory(Object... inputs) {
        super(10, inputs);
    }
}
