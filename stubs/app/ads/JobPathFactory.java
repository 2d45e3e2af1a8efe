// Stand-in for the ad service's job path factory.
package app.ads;

public final class JobPathFactory extends StandInFactory {
    public JobPathFactory(Object... inputs) {
        super(inputs);
    }
}
