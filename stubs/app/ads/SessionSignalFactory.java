// Stand-in for the ad service's session signal factory.
package app.ads;

public final class SessionSignalFactory extends StandInFactory {
    public SessionSignalFactory(Object... inputs) {
        super(inputs);
    }
}
