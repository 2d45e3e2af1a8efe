// Stand-in for the ad service's simple factory.
package app.ads;

public final class SimpleFactory extends StandInFactory {
    public SimpleFactory(Object... inputs) {
        super(inputs);
    }
}
