// Stand-in for the ad service's ad result factory.
package app.ads;

public final class AdResultFactory extends StandInFactory {
    public AdResultFactory(Object... inputs) {
        super(inputs);
    }
}
