// Stand-in for the ad service's buffer provider.
package app.ads;

public final class BufferProvider extends StandInFactory {
    public BufferProvider(Object... inputs) {
        super(inputs);
    }
}
