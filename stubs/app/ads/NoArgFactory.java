// Stand-in for the ad service's no arg factory.
package app.ads;

public final class NoArgFactory extends StandInFactory {
    public NoArgFactory(Object... inputs) {
        super(inputs);
    }
}
