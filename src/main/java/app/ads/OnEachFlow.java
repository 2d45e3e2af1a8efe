package app.ads;

/** Runs action on each value of upstream before passing the value on (onEach). */
public final class OnEachFlow<T> implements ValueFlow<T> {
    private final ValueFlow<T> upstream;
    private final TwoArgFunction action;

    public OnEachFlow(ValueFlow<T> upstream, TwoArgFunction action) {
        this.upstream = upstream;
        this.action = action;
    }

    @Override
    public void collect(TwoArgFunction collector, CoroutineContinuation<Object> completion) {
        upstream.collect((value, continuation) -> {
            action.invoke(value, continuation);
            return collector.invoke(value, continuation);
        }, completion);
    }
}
