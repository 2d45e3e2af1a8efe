package app.ads;

/** An auth request in flight: its answer, or its failure, goes to {@link #callback}. */
public final class AuthRequestHandler {
    public final ResultCallback<SuccessResult, FailureInfo> callback;

    public AuthRequestHandler(ResultCallback<SuccessResult, FailureInfo> callback) {
        this.callback = callback;
    }
}
