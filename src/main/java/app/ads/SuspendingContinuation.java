/*
 * Continuation frame for TimedSource.await: when resumed, it stores the result, sets the sign bit
 * of label and calls await again with 0L and itself.
 */
package app.ads;

public final class SuspendingContinuation extends ContinuationFrame {
    public final TimedSource owner;
    public JobHandle job;
    public long offset;
    public Object result;
    public int label;

    public SuspendingContinuation(TimedSource owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(0L, this);
    }
}
