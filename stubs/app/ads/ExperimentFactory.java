// Stand-in for the ad service's experiment factory.
package app.ads;

public final class ExperimentFactory extends StandInFactory {
    public ExperimentFactory(Object... inputs) {
        super(inputs);
    }
}
