// Stand-in for the ad service's buffer holder.
package app.ads;

public final class BufferHolder extends StandInFactory {
    public BufferHolder(Object... inputs) {
        super(inputs);
    }
}
