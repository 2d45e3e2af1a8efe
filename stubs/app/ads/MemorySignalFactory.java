// Stand-in for the ad service's memory signal factory.
package app.ads;

public final class MemorySignalFactory extends StandInFactory {
    public MemorySignalFactory(Object... inputs) {
        super(inputs);
    }
}
