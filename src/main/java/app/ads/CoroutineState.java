package app.ads;

public enum CoroutineState {
    /** Returned by a suspend call that will give its result later, through its continuation. */
    COROUTINE_SUSPENDED
}
