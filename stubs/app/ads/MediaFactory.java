// Stand-in for the ad service's media factory.
package app.ads;

public final class MediaFactory extends StandInFactory {
    public MediaFactory(Object... inputs) {
        super(inputs);
    }
}
