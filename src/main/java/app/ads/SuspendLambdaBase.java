package app.ads;

import kotlin.Unit;

/** A suspend lambda: create binds a copy to its argument and completion, whose invokeSuspend runs the body. */
public abstract class SuspendLambdaBase extends ContinuationFrame {
    /** arity is the lambda's parameter count; nothing here asks for it. */
    public SuspendLambdaBase(int arity, CoroutineContinuation<Object> completion) {
        super(completion);
    }

    public abstract CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion);
}
