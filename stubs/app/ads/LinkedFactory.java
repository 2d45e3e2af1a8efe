// Stand-in for the ad service's linked factory.
package app.ads;

public final class LinkedFactory extends StandInFactory {
    public LinkedFactory(Object... inputs) {
        super(inputs);
    }
}
