package app.ads;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The state of one suspend call (ContinuationImpl). Resuming it runs the call's body again; once that gives
 * a value instead of COROUTINE_SUSPENDED, the value, or the failure it threw, goes to completion.
 */
public abstract class ContinuationFrame implements CoroutineContinuation<Object> {
    private final CoroutineContinuation<Object> completion;

    public ContinuationFrame(CoroutineContinuation<Object> completion) {
        this.completion = completion;
    }

    protected abstract Object invokeSuspend(Object result);

    @Override
    public final void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } catch (Throwable failure) {
            outcome = ResultSupport.failureOf(failure);
        }
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
