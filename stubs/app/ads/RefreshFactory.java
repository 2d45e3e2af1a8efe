// Stand-in for the ad service's refresh factory.
package app.ads;

public final class RefreshFactory extends StandInFactory {
    public RefreshFactory(Object... inputs) {
        super(inputs);
    }
}
