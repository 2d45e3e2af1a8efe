// Stand-in for the ad service's rendering flag factory.
package app.ads;

public final class RenderingFlagFactory extends StandInFactory {
    public RenderingFlagFactory(Object... inputs) {
        super(inputs);
    }
}
