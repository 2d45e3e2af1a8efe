// Stand-in for the ad service's ad info factory.
package app.ads;

public final class AdInfoFactory extends StandInFactory {
    public AdInfoFactory(Object... inputs) {
        super(inputs);
    }
}
