// Stand-in for the ad service's native renderer factory.
package app.ads;

public final class NativeRendererFactory extends StandInFactory {
    public NativeRendererFactory(Object... inputs) {
        super(inputs);
    }
}
