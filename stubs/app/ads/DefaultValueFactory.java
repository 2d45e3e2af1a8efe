// Stand-in for the ad service's default value factory.
package app.ads;

public final class DefaultValueFactory extends StandInFactory {
    public DefaultValueFactory(Object... inputs) {
        super(inputs);
    }
}
