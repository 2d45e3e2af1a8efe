// Stand-in for the ad service's stage factory.
package app.ads;

public final class StageFactory extends StandInFactory {
    public StageFactory(Object... inputs) {
        super(inputs);
    }
}
