package app.ads;

import kotlin.jvm.functions.Function2;

/** A cold stream of values (Flow): each collect runs it anew. */
public interface ValueFlow<T> {
    /**
     * Hands each value to collector.invoke(value, completion), in order; then completion gets Unit, or the
     * failure that ended the stream. A collector that throws ends the stream with that failure.
     */
    void collect(Function2 collector, CoroutineContinuation<Object> completion);
}
