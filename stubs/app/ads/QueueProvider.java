// Stand-in for the ad service's queue provider.
package app.ads;

public final class QueueProvider extends CollectionFactory {
    public QueueProvider(Object... inputs) {
        super(1, inputs);
    }
}
