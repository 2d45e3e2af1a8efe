// Stand-in for the ad service's quota provider.
package app.ads;

public final class QuotaProvider extends StandInFactory {
    public QuotaProvider(Object... inputs) {
        super(inputs);
    }
}
