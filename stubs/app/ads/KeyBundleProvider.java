// Stand-in for the ad service's key bundle provider.
package app.ads;

public final class KeyBundleProvider extends StandInFactory {
    public KeyBundleProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        return this.index == 0 ? new BannerSource(values) : super.build(values);
    }
}
