// Stand-in for the ad service's native view holder.
package app.ads;

public final class NativeViewHolder extends AdObject {
    public NativeViewHolder(Object... parts) {
        super(parts);
    }
}
