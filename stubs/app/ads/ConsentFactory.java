// Stand-in for the ad service's consent factory.
package app.ads;

public final class ConsentFactory extends StandInFactory {
    public ConsentFactory(Object... inputs) {
        super(inputs);
    }
}
