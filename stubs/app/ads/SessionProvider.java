// Stand-in for the ad service's session provider.
package app.ads;

public final class SessionProvider extends StandInFactory {
    public SessionProvider(Object... inputs) {
        super(inputs);
    }
}
