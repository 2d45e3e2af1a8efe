// Stand-in for the ad service's impression reporter factory.
package app.ads;

public final class ImpressionReporterFactory extends StandInFactory {
    public ImpressionReporterFactory(Object... inputs) {
        super(inputs);
    }
}
