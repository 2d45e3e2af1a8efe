package app.ads;

/** Answers a request once: with a success value of kind S, or with an ErrorResult for a failure of kind F. */
public interface ResultCallback<S, F> {
    void onResult(Object result);
}
