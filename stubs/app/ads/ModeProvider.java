// Stand-in for the ad service's mode provider.
package app.ads;

public final class ModeProvider extends StandInFactory {
    public ModeProvider(Object... inputs) {
        super(inputs);
    }
}
