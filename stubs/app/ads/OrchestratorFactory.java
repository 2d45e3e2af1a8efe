// Stand-in for the ad service's orchestrator factory.
package app.ads;

public final class OrchestratorFactory extends StandInFactory {
    public OrchestratorFactory(Object... inputs) {
        super(inputs);
    }
}
