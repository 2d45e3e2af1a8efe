// Stand-in for the ad service's thread info factory.
package app.ads;

public final class ThreadInfoFactory extends StandInFactory {
    public ThreadInfoFactory(Object... inputs) {
        super(inputs);
    }
}
