// Stand-in for the ad service's reporting factory.
package app.ads;

public final class ReportingFactory extends StandInFactory {
    public ReportingFactory(Object... inputs) {
        super(inputs);
    }
}
