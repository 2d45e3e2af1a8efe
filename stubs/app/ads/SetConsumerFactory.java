// Stand-in for the ad service's set consumer factory.
package app.ads;

public final class SetConsumerFactory extends StandInFactory {
    public SetConsumerFactory(Object... inputs) {
        super(inputs);
    }
}
