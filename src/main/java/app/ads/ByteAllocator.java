package app.ads;

import java.util.ArrayList;

/**
 * Hands out media memory in 64 KiB segments. Free segments are pooled; when the target buffer size shrinks,
 * the pool is cut to what the target still leaves room for.
 */
public final class ByteAllocator implements AllocatorApi {
    public static final int SEGMENT_SIZE = 65536;

    public final ArrayList<byte[]> available = new ArrayList<>();
    public int allocatedCount;
    public int targetBufferSize;

    public ByteAllocator(int initialSegmentCount) {
        for (int i = 0; i < initialSegmentCount; i++) {
            available.add(new byte[SEGMENT_SIZE]);
        }
    }

    public synchronized void setTargetBufferSize(int targetBufferSize) {
        boolean reduced = targetBufferSize < this.targetBufferSize;
        this.targetBufferSize = targetBufferSize;
        if (reduced) {
            int targetSegments = (targetBufferSize + SEGMENT_SIZE - 1) / SEGMENT_SIZE;
            int keep = Math.max(0, targetSegments - allocatedCount);
            while (available.size() > keep) {
                available.remove(available.size() - 1);
            }
        }
    }
}
