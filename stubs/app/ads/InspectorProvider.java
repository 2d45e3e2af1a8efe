// Stand-in for the ad service's inspector provider.
package app.ads;

public final class InspectorProvider extends CollectionFactory {
    public InspectorProvider(Object... inputs) {
        super(10, inputs);
    }
}
