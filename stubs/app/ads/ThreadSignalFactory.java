// Stand-in for the ad service's thread signal factory.
package app.ads;

public final class ThreadSignalFactory extends StandInFactory {
    public ThreadSignalFactory(Object... inputs) {
        super(inputs);
    }
}
