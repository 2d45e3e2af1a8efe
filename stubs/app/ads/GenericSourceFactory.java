// Stand-in for the ad service's generic source factory.
package app.ads;

public final class GenericSourceFactory extends StandInFactory {
    public GenericSourceFactory(Object... inputs) {
        super(inputs);
    }
}
