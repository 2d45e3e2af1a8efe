package app.ads;

import java.util.concurrent.Executor;

/** Hands coroutine blocks to an executor (ExecutorCoroutineDispatcher). */
public abstract class ExecutorBackedDispatcher {
    public abstract void dispatch(CoroutineCtx context, Runnable block);

    /** Like dispatch, for a block that yields: it runs after the blocks already waiting. */
    public abstract void dispatchYield(CoroutineCtx context, Runnable block);

    public abstract Executor getExecutor();
}
