// Stand-in for the ad service's ad format provider factory.
package app.ads;

public final class AdFormatProviderFactory extends StandInFactory {
    public AdFormatProviderFactory(Object... inputs) {
        super(inputs);
    }
}
