// Stand-in for the ad service's preload factory.
package app.ads;

public final class PreloadFactory extends StandInFactory {
    public PreloadFactory(Object... inputs) {
        super(inputs);
    }
}
