package app.ads;

/** A BlockFlow whose block registers a callback and must end in FlowChannel.awaitClose (callbackFlow). */
public final class ProducerFlow<T> extends BlockFlow<T> {
    public ProducerFlow(TwoArgFunction block, CoroutineCtx context, int capacity, BufferOverflowPolicy overflow) {
        super(block, context, capacity, overflow);
    }

    @Override
    boolean mustAwaitClose() {
        return true;
    }
}
