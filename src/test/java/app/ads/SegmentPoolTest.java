/*
 * Exercises the calling thread's segment pool: take hands out a fresh segment when the bucket is
 * empty, recycle pushes segments onto the bucket up to a byte cap, and linked or shared segments
 * are kept out.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SegmentPoolTest {
    private AtomicReference<BufferSegment> bucket;

    @Before
    public void emptyThisThreadsBucket() {
        // The mask picks the same bucket the pool uses for this thread and acts as a modulo only
        // if SEGMENT_COUNT is a power of two; draining it makes each test start empty.
        bucket = SegmentPool.segmentPool[(int) (Thread.currentThread().getId() & (SegmentPool.SEGMENT_COUNT - 1))];
        while (bucket.get() != null) {
            SegmentPool.take();
        }
    }

    @Test
    public void handsOutAndTakesBackSegmentsUpTo64KiB() {
        assertEquals(BufferSegment.SIZE, SegmentPool.take().data.length);
        BufferSegment[] segments = new BufferSegment[9];
        for (int i = 0; i < segments.length; i++) {
            segments[i] = new BufferSegment();
            SegmentPool.recycle(segments[i]);
        }
        // The head's limit holds the pooled byte total; after nine recycles it must read 65536,
        // and only eight segments come back below, newest first, each reset with no next link and
        // limit 0.
        assertEquals(65536, bucket.get().limit);
        for (int i = 7; i >= 0; i--) {
            BufferSegment taken = SegmentPool.take();
            assertSame(segments[i], taken);
            assertNull(taken.next);
            assertEquals(0, taken.limit);
        }
        assertNotSame(segments[8], SegmentPool.take());
    }

    @Test
    public void refusesLinkedSegmentsAndKeepsSharedOnesOut() {
        BufferSegment linked = new BufferSegment();
        linked.prev = new BufferSegment();
        assertThrows(IllegalArgumentException.class, () -> SegmentPool.recycle(linked));
        BufferSegment shared = new BufferSegment(new byte[BufferSegment.SIZE], 0, 0, true);
        SegmentPool.recycle(shared);
        assertNull(bucket.get());
    }
}
