// Stand-in for the ad service's command handler factory.
package app.ads;

public final class CommandHandlerFactory extends StandInFactory {
    public CommandHandlerFactory(Object... inputs) {
        super(inputs);
    }
}
