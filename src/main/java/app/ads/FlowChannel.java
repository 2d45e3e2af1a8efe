package app.ads;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * The channel between a BlockFlow's block and its collector (ProducerScope). Sent values are buffered and
 * handed to the collector in order; after close, the values still buffered go out, then the collector's
 * completion gets the end. As the block's completion, the channel closes when the block ends. Used on one
 * thread.
 */
public final class FlowChannel implements CoroutineContinuation<Object> {
    private final Function2 collector;
    private final CoroutineContinuation<Object> completion;
    private final int capacity;
    private final boolean mustAwaitClose;
    private final ArrayDeque<Object> buffer = new ArrayDeque<>();
    private final List<Runnable> closeActions = new ArrayList<>();
    private boolean delivering;
    private boolean closed;
    private boolean finished;
    private Throwable cause;

    FlowChannel(Function2 collector, CoroutineContinuation<Object> completion, int capacity,
            boolean mustAwaitClose) {
        this.collector = collector;
        this.completion = completion;
        this.capacity = capacity;
        this.mustAwaitClose = mustAwaitClose;
    }

    /** Sends without waiting (trySend): false when the channel is closed or its buffer full. */
    public boolean send(Object value) {
        if (closed || buffer.size() >= capacity) {
            return false;
        }
        buffer.add(value);
        deliver();
        return true;
    }

    /** Closes the channel; cause, when not null, is the failure that ends the flow. False if already closed. */
    public boolean close(Throwable cause) {
        if (closed) {
            return false;
        }
        closed = true;
        this.cause = cause;
        for (Runnable action : new ArrayList<>(closeActions)) {
            action.run();
        }
        finishIfDone();
        return true;
    }

    /** Runs action when the channel closes; at once if it is closed. */
    public void invokeOnClose(Runnable action) {
        if (closed) {
            action.run();
        } else {
            closeActions.add(action);
        }
    }

    /** Waits for the channel to close, then runs onClose and resumes continuation (awaitClose). */
    public Object awaitClose(Runnable onClose, CoroutineContinuation<Object> continuation) {
        invokeOnClose(() -> {
            onClose.run();
            continuation.resumeWith(Unit.INSTANCE);
        });
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /** The block ended with result. */
    @Override
    public void resumeWith(Object result) {
        Throwable failure = ResultBox.exceptionOf(result);
        if (failure == null && mustAwaitClose && !closed) {
            failure = new IllegalStateException(
                    "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.");
        }
        close(failure);
    }

    private void deliver() {
        if (delivering) {
            return;
        }
        delivering = true;
        try {
            while (!buffer.isEmpty()) {
                Object value = buffer.poll();
                try {
                    collector.invoke(value, completion);
                } catch (Throwable failure) {
                    buffer.clear();
                    if (!close(failure) && cause == null) {
                        cause = failure;
                    }
                }
            }
        } finally {
            delivering = false;
        }
        finishIfDone();
    }

    private void finishIfDone() {
        if (closed && !delivering && buffer.isEmpty() && !finished) {
            finished = true;
            completion.resumeWith(cause == null ? Unit.INSTANCE : ResultSupport.failureOf(cause));
        }
    }
}
