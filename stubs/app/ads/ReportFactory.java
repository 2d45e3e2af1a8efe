// Stand-in for the ad service's report factory.
package app.ads;

public final class ReportFactory extends StandInFactory {
    public ReportFactory(Object... inputs) {
        super(inputs);
    }
}
