package app.ads;

import kotlin.jvm.functions.Function2;

/** Runs action on each value of upstream before passing the value on (onEach). */
public final class OnEachFlow<T> implements ValueFlow<T> {
    private final ValueFlow<T> upstream;
    private final Function2 action;

    public OnEachFlow(ValueFlow<T> upstream, Function2 action) {
        this.upstream = upstream;
        this.action = action;
    }

    @Override
    public void collect(Function2 collector, CoroutineContinuation<Object> completion) {
        upstream.collect((value, continuation) -> {
            action.invoke(value, continuation);
            return collector.invoke(value, continuation);
        }, completion);
    }
}
