package app.ads;

/**
 * Delivers a result once (a Kotlin function of one argument): a reply for the page, or for an auth request a
 * success value of kind S or an ErrorResult for a failure of kind F.
 */
public interface ResultCallback<S, F> {
    void invoke(Object result);

    default void onResult(Object result) {
        invoke(result);
    }
}
