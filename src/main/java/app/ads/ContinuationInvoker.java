package app.ads;

public final class ContinuationInvoker implements ResultFunction {
    public final ResumableContinuation continuation;

    public ContinuationInvoker(ResumableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable cause = (Throwable) obj;
        this.continuation.resumeWith(ButtonMetrics.INSTANCE);
        return ButtonMetrics.INSTANCE;
    }
}
