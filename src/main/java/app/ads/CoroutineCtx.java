package app.ads;

/** The context a coroutine runs in (CoroutineContext). */
public interface CoroutineCtx {
}
