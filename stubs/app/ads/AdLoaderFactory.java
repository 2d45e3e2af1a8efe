// Stand-in for the ad service's ad loader factory.
package app.ads;

public final class AdLoaderFactory extends StandInFactory {
    public AdLoaderFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        // Only the app-open graph hands its loader the dispatcher built on its AppOpenModule.
        boolean appOpen = this.inputs.length > 1 && this.inputs[1] instanceof DispatcherFactory;
        return appOpen ? new AppOpenAdLoader(values) : super.build(values);
    }
}
