// Stand-in for the ad service's notice provider.
package app.ads;

public final class NoticeProvider extends StandInFactory {
    public NoticeProvider(Object... inputs) {
        super(inputs);
    }
}
