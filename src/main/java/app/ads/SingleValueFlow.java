package app.ads;

/** A flow of one value (flowOf). */
public final class SingleValueFlow<T> implements ValueFlow<T> {
    private final Object value;

    public SingleValueFlow(Object value) {
        this.value = value;
    }

    @Override
    public void collect(TwoArgFunction collector, CoroutineContinuation<Object> completion) {
        Object end = ButtonMetrics.INSTANCE;
        try {
            collector.invoke(value, completion);
        } catch (Throwable failure) {
            end = ResultSupport.failureOf(failure);
        }
        completion.resumeWith(end);
    }
}
