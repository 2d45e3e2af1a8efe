// Stand-in for the ad service's recursive renderer factory.
package app.ads;

public final class RecursiveRendererFactory extends StandInFactory {
    public RecursiveRendererFactory(Object... inputs) {
        super(inputs);
    }
}
