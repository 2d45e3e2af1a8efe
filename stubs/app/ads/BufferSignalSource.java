// Stand-in for the ad service's buffer signal source.
package app.ads;

public final class BufferSignalSource extends StandInFactory {
    public BufferSignalSource(Object... inputs) {
        super(inputs);
    }
}
