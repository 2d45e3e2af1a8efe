// Stand-in for the ad service's result provider.
package app.ads;

public final class ResultProvider extends StandInFactory {
    public ResultProvider(Object... inputs) {
        super(inputs);
    }
}
