// Stand-in for the ad service's slot factory.
package app.ads;

public final class SlotFactory extends StandInFactory {
    public SlotFactory(Object... inputs) {
        super(inputs);
    }
}
