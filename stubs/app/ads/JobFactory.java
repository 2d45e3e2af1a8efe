// Stand-in for the ad service's job factory.
package app.ads;

public final class JobFactory extends StandInFactory {
    public JobFactory(Object... inputs) {
        super(inputs);
    }
}
