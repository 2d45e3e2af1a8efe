// Stand-in for the ad service's store holder.
package app.ads;

public final class StoreHolder extends StandInFactory {
    public StoreHolder(Object... inputs) {
        super(inputs);
    }
}
