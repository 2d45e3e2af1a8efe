// Stand-in for the ad service's background task factory.
package app.ads;

public final class BackgroundTaskFactory extends StandInFactory {
    public BackgroundTaskFactory(Object... inputs) {
        super(inputs);
    }
}
