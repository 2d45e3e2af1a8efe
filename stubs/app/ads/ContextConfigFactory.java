// Stand-in for the ad service's context config factory.
package app.ads;

public final class ContextConfigFactory extends StandInFactory {
    public ContextConfigFactory(Object... inputs) {
        super(inputs);
    }
}
