/*
 * Free list of BufferSegment objects split into buckets chosen by the current thread id. take pops
 * a segment from the bucket, and recycle pushes an unshared, unlinked segment back onto it. Each
 * bucket is an AtomicReference to a linked stack. A thread swaps EMPTY_SEGMENT in to claim the
 * bucket while it edits it. The head segment's limit holds the total bytes in the list.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicReference;

public final class SegmentPool {

    public static final BufferSegment EMPTY_SEGMENT;
    public static final int SEGMENT_COUNT;
    public static final AtomicReference<BufferSegment>[] segmentPool;

    static {
        EMPTY_SEGMENT = new BufferSegment(new byte[0], 0, 0, false);
        // The bucket count is the highest power of two not above 2 × processors − 1; 4 processors
        // give highestOneBit(7) = 4. Because it is a power of two, id & (count − 1) picks a
        // bucket.
        final int highestOneBit = Integer.highestOneBit(
                Runtime.getRuntime().availableProcessors() * 2 - 1);
        SEGMENT_COUNT = highestOneBit;
        final AtomicReference[] pool = new AtomicReference[highestOneBit];
        for (int i = 0; i < highestOneBit; ++i) {
            pool[i] = new AtomicReference();
        }
        segmentPool = pool;
    }

    public static final void recycle(final BufferSegment segment) {
        KotlinChecks.requireParam(segment, "segment");
        // Only segments unlinked from any list may be pooled.
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!segment.shared) {
            // if no one else owns segment
            final int bucket = (int) (Thread.currentThread().getId() & (long) (SegmentPool.SEGMENT_COUNT - 1));
            final AtomicReference<BufferSegment> active = SegmentPool.segmentPool[bucket];
            // Swapping in EMPTY_SEGMENT claims the bucket; if another thread already holds it, the
            // segment is simply not pooled.
            final BufferSegment first = active.getAndSet(SegmentPool.EMPTY_SEGMENT);
            if (first != SegmentPool.EMPTY_SEGMENT) {
                final int firstLimit = (first != null)
                        ? first.limit
                        : 0;
                // A bucket already holding 65536 or more bytes gets its old head back, and the
                // segment is dropped.
                if (firstLimit >= 65536) {
                    active.set(first);
                    return;
                }
                segment.next = first;
                segment.pos = 0;
                // The new head records the running total: an empty bucket (null) gives limit =
                // SIZE, and each push adds SIZE more.
                segment.limit = firstLimit + BufferSegment.SIZE;
                active.set(segment);
            }
        }
    }

    public static final BufferSegment take() {
        final int bucket = (int) (Thread.currentThread().getId() & (long) (SegmentPool.SEGMENT_COUNT - 1));
        final AtomicReference<BufferSegment> atomicReference = segmentPool[bucket];
        final BufferSegment first = atomicReference
                .getAndSet(SegmentPool.EMPTY_SEGMENT);
        // The bucket is claimed by another thread, so it allocates instead of waiting.
        if (first == SegmentPool.EMPTY_SEGMENT)
            return new BufferSegment();
        if (first == null) {
            // The bucket is empty: putting null back releases the claim, and a new segment is
            // allocated.
            atomicReference.set(null);
            return new BufferSegment();
        }
        // Pop: the next segment becomes the head and releases the claim. limit is reset because it
        // held the list total.
        atomicReference.set(first.next);
        first.next = null;
        first.limit = 0;
        return first;
    }

}
