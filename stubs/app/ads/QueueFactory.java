// Stand-in for the ad service's queue factory.
package app.ads;

public final class QueueFactory extends StandInFactory {
    public QueueFactory(Object... inputs) {
        super(inputs);
    }
}
