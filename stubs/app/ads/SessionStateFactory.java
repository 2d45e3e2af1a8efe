// Stand-in for the ad service's session state factory.
package app.ads;

public final class SessionStateFactory extends StandInFactory {
    public SessionStateFactory(Object... inputs) {
        super(inputs);
    }
}
