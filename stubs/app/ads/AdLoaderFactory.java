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
        // AdComponent and AdComponentModule hand it their settings access or service params second.
        boolean adGraph = this.inputs.length == 11
                && (this.inputs[1] instanceof AdComponentStandIns.SettingsAccess
                        || this.inputs[1] instanceof AdComponentStandIns.ServiceParamsFactory);
        return appOpen ? new AppOpenAdLoader(values) : adGraph ? new AdLoader(values) : super.build(values);
    }
}
