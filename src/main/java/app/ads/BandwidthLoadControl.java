/*
 * Load policy that decides whether the player keeps loading and whether playback may start. It
 * uses limits on buffered duration and a byte target summed from the selected tracks.
 * onTracksSelected sets that target on the shared ByteAllocator. shouldContinueLoading compares
 * buffered time with the min and max limits and compares allocated bytes with the target.
 * shouldStartPlayback checks buffered time against a threshold that depends on whether the player
 * is rebuffering. The prepare, stop and release callbacks reset the target and the loading flag,
 * and stop and release also reset the allocator's target.
 */
package app.ads;

public final class BandwidthLoadControl implements LoadControlPolicy {
    public final ByteAllocator allocator = new ByteAllocator(1);
    public long minBufferUs = 15000000;
    public long maxBufferUs = 30000000;
    public long bufferForPlaybackUs = 2500000;
    public long bufferForPlaybackAfterRebufferUs = 5000000;
    public int targetBufferSize;
    public boolean isLoading;

    @Override
    public final void onIdle() {
    }

    @Override
    public final void onPrepared(PlayerKey playerKey) {
        this.targetBufferSize = 0;
        this.isLoading = false;
    }

    @Override
    public final void onStopped(PlayerKey playerKey) {
        this.targetBufferSize = 0;
        this.isLoading = false;
        synchronized (this.allocator) {
            this.allocator.setTargetBufferSize(0);
        }
    }

    @Override
    public final void onReleased(PlayerKey playerKey) {
        this.targetBufferSize = 0;
        this.isLoading = false;
        synchronized (this.allocator) {
            this.allocator.setTargetBufferSize(0);
        }
    }

    @Override
    public final void onTracksSelected(LoadParams params, TrackSelection[] selections) {
        int i = 0;
        // The target is rebuilt from zero on each selection, and null slots add nothing.
        this.targetBufferSize = 0;
        int length = selections.length;
        for (; i < length; i++) {
            TrackSelection selection = selections[i];
            if (selection != null) {
                int allocated = this.targetBufferSize;
                int size;
                // buffer size per track type
                switch (selection.getGroup().trackType) {
                    case 0:
                        size = 144310272;
                        break;
                    case 1:
                        size = 13107200;
                        break;
                    case 2:
                        size = 131072000;
                        break;
                    case 3:
                    case 5:
                    case 6:
                        size = 131072;
                        break;
                    default:
                        // A track type not listed, such as 4, makes the whole selection fail with
                        // IllegalArgumentException before the allocator is updated.
                        throw new IllegalArgumentException();
                }
                // Example: selections of types 1 and 2 give 13107200 + 131072000 = 144179200
                // bytes.
                this.targetBufferSize = allocated + size;
            }
        }
        this.allocator.setTargetBufferSize(this.targetBufferSize);
    }

    @Override
    public final boolean shouldContinueLoading(LoadParams params) {
        int bufferState;
        long bufferedDurationUs = params.bufferedDurationUs;
        // bufferState is 0 above the max, 2 below the min, and 1 between the two limits, both ends
        // included.
        if (bufferedDurationUs > this.maxBufferUs) {
            bufferState = 0;
        } else {
            if (bufferedDurationUs < this.minBufferUs) {
                bufferState = 2;
            } else {
                bufferState = 1;
            }
        }
        ByteAllocator allocatorLock = this.allocator;
        int allocatedBytes;
        synchronized (allocatorLock) {
            // Allocated bytes are the allocated segment count times SEGMENT_SIZE, read under the
            // allocator's lock.
            allocatedBytes = allocatorLock.allocatedCount * ByteAllocator.SEGMENT_SIZE;
        }
        // Below the min it always loads. Between the limits it keeps loading only if it was
        // already loading and allocated bytes are under the target, which gives hysteresis.
        // Example: with min 15000000, max 30000000, buffered 20000000 and isLoading false, it
        // returns false and stays off until the buffer drops below the min.
        boolean continueLoading = bufferState == 2 || (bufferState == 1 && this.isLoading && allocatedBytes < this.targetBufferSize);
        this.isLoading = continueLoading;
        return continueLoading;
    }

    @Override
    public final boolean shouldStartPlayback(LoadParams params) {
        long threshold;
        if (params.rebuffering) {
            threshold = this.bufferForPlaybackAfterRebufferUs;
        } else {
            threshold = this.bufferForPlaybackUs;
        }
        // A threshold of zero or less lets playback start at once. Otherwise, after a rebuffer
        // with 4000000 buffered against 5000000, it returns false.
        return threshold <= 0 || params.bufferedDurationUs >= threshold;
    }

    @Override
    public final AllocatorApi getAllocator(PlayerKey playerKey) {
        return this.allocator;
    }

    @Override
    public final long getBackBufferDurationUs() {
        return 0L;
    }
}
