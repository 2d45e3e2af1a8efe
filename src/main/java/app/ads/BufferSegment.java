package app.ads;

/**
 * A piece of a byte buffer: data[pos..limit) holds the readable bytes. Segments are linked through next and
 * prev while in use; SegmentPool keeps unlinked, unshared ones for reuse.
 */
public final class BufferSegment {
    public static final int SIZE = 8192;

    public final byte[] data;
    public int pos;
    public int limit;
    /** Another segment or buffer reads the same data, so this one may not be recycled. */
    public final boolean shared;
    public BufferSegment next;
    public BufferSegment prev;

    public BufferSegment() {
        this(new byte[SIZE], 0, 0, false);
    }

    public BufferSegment(byte[] data, int pos, int limit, boolean shared) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
    }
}
