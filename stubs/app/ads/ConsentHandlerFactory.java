// Stand-in for the ad service's consent handler factory.
package app.ads;

public final class ConsentHandlerFactory extends StandInFactory {
    public ConsentHandlerFactory(Object... inputs) {
        super(inputs);
    }
}
