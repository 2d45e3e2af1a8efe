// Stand-in for the ad service's fetch factory.
package app.ads;

public final class FetchFactory extends StandInFactory {
    public FetchFactory(Object... inputs) {
        super(inputs);
    }
}
