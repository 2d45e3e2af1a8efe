// Stand-in for the ad service's set backed factory.
package app.ads;

public final class SetBackedFactory extends StandInFactory {
    public SetBackedFactory(Object... inputs) {
        super(inputs);
    }
}
