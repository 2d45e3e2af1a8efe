// Stand-in for the ad service's mediation factory.
package app.ads;

public final class MediationFactory extends StandInFactory {
    public MediationFactory(Object... inputs) {
        super(inputs);
    }
}
