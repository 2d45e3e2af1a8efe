// Stand-in for the ad service's binder factory.
package app.ads;

public final class BinderFactory extends CollectionFactory {
    public BinderFactory(Object... inputs) {
        super(6, inputs);
    }
}
