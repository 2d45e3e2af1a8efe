// Stand-in for the ad service's session factory.
package app.ads;

public final class SessionFactory extends StandInFactory {
    public SessionFactory(Object... inputs) {
        super(inputs);
    }
}
