// Stand-in for the ad service's command router factory.
package app.ads;

public final class CommandRouterFactory extends StandInFactory {
    public CommandRouterFactory(Object... inputs) {
        super(inputs);
    }
}
