// Stand-in for the ad service's reporter provider.
package app.ads;

public final class ReporterProvider extends CollectionFactory {
    public ReporterProvider(Object... inputs) {
        super(9, inputs);
    }
}
