/*
 * Hands its one stored value to the collector, then resumes completion once.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A flow of one value (flowOf). */
public final class SingleValueFlow<T> implements ValueFlow<T> {
    private final Object value;

    public SingleValueFlow(Object value) {
        this.value = value;
    }

    @Override
    public void collect(Function2 collector, CoroutineContinuation<Object> completion) {
        Object end = Unit.INSTANCE;
        try {
            collector.invoke(value, completion);
        } catch (Throwable failure) {
            // A collector failure is not thrown; completion resumes with a failure value instead
            // of Unit.
            end = ResultSupport.failureOf(failure);
        }
        completion.resumeWith(end);
    }
}
