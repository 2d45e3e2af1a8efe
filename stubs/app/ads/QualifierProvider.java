// Stand-in for the ad service's qualifier provider.
package app.ads;

public final class QualifierProvider extends StandInFactory {
    public QualifierProvider(Object... inputs) {
        super(inputs);
    }
}
