// Stand-in for the ad service's context prefs source.
package app.ads;

public final class ContextPrefsSource extends StandInFactory {
    public ContextPrefsSource(Object... inputs) {
        super(inputs);
    }
}
