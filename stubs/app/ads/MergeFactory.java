// Stand-in for the ad service's merge factory.
package app.ads;

public final class MergeFactory extends StandInFactory {
    public MergeFactory(Object... inputs) {
        super(inputs);
    }
}
