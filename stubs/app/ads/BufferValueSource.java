// Stand-in for the ad service's buffer value source.
package app.ads;

public final class BufferValueSource extends StandInFactory {
    public BufferValueSource(Object... inputs) {
        super(inputs);
    }
}
