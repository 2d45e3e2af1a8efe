// Stand-in for the ad service's empty value factory.
package app.ads;

public final class EmptyValueFactory extends StandInFactory {
    public EmptyValueFactory(Object... inputs) {
        super(inputs);
    }
}
