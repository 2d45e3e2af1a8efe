// Stand-in for the ad service's buffer factory.
package app.ads;

public final class BufferFactory extends StandInFactory {
    public BufferFactory(Object... inputs) {
        super(inputs);
    }
}
