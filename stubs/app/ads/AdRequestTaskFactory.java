// Stand-in for the ad service's ad request task factory.
package app.ads;

public final class AdRequestTaskFactory extends StandInFactory {
    public AdRequestTaskFactory(Object... inputs) {
        super(inputs);
    }
}
