// Stand-in for the ad service's monitor factory.
package app.ads;

public final class MonitorFactory extends StandInFactory {
    public MonitorFactory(Object... inputs) {
        super(inputs);
    }
}
