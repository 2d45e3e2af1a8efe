// Stand-in for the ad service's message provider.
package app.ads;

public final class MessageProvider extends StandInFactory {
    public MessageProvider(Object... inputs) {
        super(inputs);
    }
}
