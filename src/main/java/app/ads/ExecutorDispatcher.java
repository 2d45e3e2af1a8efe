/*
 * Coroutine dispatcher that hands every block to a TaskScheduler, passing one mode for normal
 * dispatch and another for yields. It returns that scheduler as its Executor. Nothing here sets
 * executor, so it must be assigned before dispatching.
 */
package app.ads;

import java.util.concurrent.Executor;
import kotlin.coroutines.CoroutineContext;

public class ExecutorDispatcher extends ExecutorBackedDispatcher {

    public TaskScheduler executor;

    @Override
    public final void dispatch(final CoroutineContext context, final Runnable block) {
        final Runnable command = block;
        TaskScheduler.dispatchTask(executor, command, 6);
    }

    @Override
    public final void dispatchYield(final CoroutineContext context, final Runnable block) {
        TaskScheduler.dispatchTask(executor, block, 2);
    }

    @Override
    public final Executor getExecutor() {
        return executor;
    }

}
