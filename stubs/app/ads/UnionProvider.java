// Stand-in for the ad service's union provider.
package app.ads;

public final class UnionProvider extends StandInFactory {
    public UnionProvider(Object... inputs) {
        super(inputs);
    }
}
