// Stand-in for the ad service's validator factory.
package app.ads;

public final class ValidatorFactory extends StandInFactory {
    public ValidatorFactory(Object... inputs) {
        super(inputs);
    }
}
