// Stand-in for the ad service's storage factory.
package app.ads;

public final class StorageFactory extends StandInFactory {
    public StorageFactory(Object... inputs) {
        super(inputs);
    }
}
