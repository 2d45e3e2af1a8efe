// Stand-in for the ad service's quality provider.
package app.ads;

public final class QualityProvider extends StandInFactory {
    public QualityProvider(Object... inputs) {
        super(inputs);
    }
}
