package app.ads;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** A BlockFlow whose block registers a callback and must end in FlowChannel.awaitClose (callbackFlow). */
public final class ProducerFlow<T> extends BlockFlow<T> {
    public ProducerFlow(Function2 block, CoroutineContext context, int capacity, BufferOverflowPolicy overflow) {
        super(block, context, capacity, overflow);
    }

    @Override
    boolean mustAwaitClose() {
        return true;
    }
}
