package app.ads;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * A flow whose values a block sends into a FlowChannel (channelFlow). The block is invoked with the channel
 * as its scope and as its completion; the flow ends when the channel closes, or when the block ends.
 */
public class BlockFlow<T> implements ValueFlow<T> {
    /** Channel.BUFFERED: a buffer of the default size. */
    private static final int BUFFERED = -2;

    private final Function2 block;
    private final int capacity;

    /** The block runs on the collector's thread, so context adds nothing; a full buffer refuses a send. */
    public BlockFlow(Function2 block, CoroutineContext context, int capacity, BufferOverflowPolicy overflow) {
        this.block = block;
        this.capacity = capacity == BUFFERED ? 64 : capacity;
    }

    /** Whether the block must end in FlowChannel.awaitClose. */
    boolean mustAwaitClose() {
        return false;
    }

    @Override
    public void collect(Function2 collector, CoroutineContinuation<Object> completion) {
        FlowChannel channel = new FlowChannel(collector, completion, capacity, mustAwaitClose());
        if (completion instanceof FlowChannel) {
            // Collected inside another producer: this flow ends when that producer's channel closes.
            ((FlowChannel) completion).invokeOnClose(() -> channel.close(null));
        }
        Object result;
        try {
            result = block.invoke(channel, channel);
        } catch (Throwable failure) {
            result = ResultSupport.failureOf(failure);
        }
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            channel.resumeWith(result);
        }
    }
}
