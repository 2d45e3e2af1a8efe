// Stand-in for the ad service's notifier provider.
package app.ads;

public final class NotifierProvider extends StandInFactory {
    public NotifierProvider(Object... inputs) {
        super(inputs);
    }
}
