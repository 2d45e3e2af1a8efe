package app.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Runs blocks on its own worker threads (CoroutineScheduler). A block dispatched from a worker runs next,
 * before those already waiting, unless it is a tail dispatch (a yield): that one waits behind them. Blocks
 * from other threads join the end of the queue.
 */
public class TaskScheduler implements Executor {
    private final LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<>();
    private final ThreadGroup workers = new ThreadGroup("TaskScheduler");

    public TaskScheduler(int workerCount) {
        for (int i = 0; i < workerCount; i++) {
            Thread worker = new Thread(workers, this::work, "TaskScheduler-worker-" + i);
            worker.setDaemon(true);
            worker.start();
        }
    }

    /** dispatch with defaults: mask bit 4 set means tailDispatch was left at its default, false. */
    public static void dispatchTask(TaskScheduler scheduler, Runnable block, int mask) {
        scheduler.dispatch(block, (mask & 4) == 0);
    }

    public void dispatch(Runnable block, boolean tailDispatch) {
        if (!tailDispatch && Thread.currentThread().getThreadGroup() == workers) {
            queue.addFirst(block);
        } else {
            queue.addLast(block);
        }
    }

    @Override
    public void execute(Runnable block) {
        dispatch(block, false);
    }

    private void work() {
        while (true) {
            Runnable block;
            try {
                block = queue.takeFirst();
            } catch (InterruptedException e) {
                return;
            }
            try {
                block.run();
            } catch (Throwable failure) {
                // The worker reports the block's failure and goes on with the next block.
                Thread self = Thread.currentThread();
                self.getUncaughtExceptionHandler().uncaughtException(self, failure);
            }
        }
    }
}
