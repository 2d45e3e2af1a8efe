// Stand-in for the ad service's preload state factory.
package app.ads;

public final class PreloadStateFactory extends StandInFactory {
    public PreloadStateFactory(Object... inputs) {
        super(inputs);
    }
}
