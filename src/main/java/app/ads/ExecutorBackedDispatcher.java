package app.ads;

import java.util.concurrent.Executor;
import kotlin.coroutines.CoroutineContext;

/** Hands coroutine blocks to an executor (ExecutorCoroutineDispatcher). */
public abstract class ExecutorBackedDispatcher {
    public abstract void dispatch(CoroutineContext context, Runnable block);

    /** Like dispatch, for a block that yields: it runs after the blocks already waiting. */
    public abstract void dispatchYield(CoroutineContext context, Runnable block);

    public abstract Executor getExecutor();
}
