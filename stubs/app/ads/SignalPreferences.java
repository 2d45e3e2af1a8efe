// Stand-in for the ad service's signal preferences.
package app.ads;

public final class SignalPreferences extends AdObject {
    public SignalPreferences(Object... parts) {
        super(parts);
    }
}
