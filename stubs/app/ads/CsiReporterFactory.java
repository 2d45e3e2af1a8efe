// Stand-in for the ad service's csi reporter factory.
package app.ads;

public final class CsiReporterFactory extends StandInFactory {
    public CsiReporterFactory(Object... inputs) {
        super(inputs);
    }
}
