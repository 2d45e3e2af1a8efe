// Stand-in for the ad service's id factory.
package app.ads;

public final class IdFactory extends StandInFactory {
    public IdFactory(Object... inputs) {
        super(inputs);
    }
}
