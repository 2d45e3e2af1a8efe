// Stand-in for the ad service's record provider.
package app.ads;

public final class RecordProvider extends StandInFactory {
    public RecordProvider(Object... inputs) {
        super(inputs);
    }
}
