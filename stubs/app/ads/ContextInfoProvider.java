// Stand-in for the ad service's context info provider.
package app.ads;

public final class ContextInfoProvider extends StandInFactory {
    public ContextInfoProvider(Object... inputs) {
        super(inputs);
    }
}
