package app.ads;

import java.util.concurrent.Callable;

/**
 * The future of FutureOps.submit: runs the callable on the executor's thread and takes its result
 * or failure. A task cancelled before it starts does not run.
 */
public final class BlockingTask extends FluentTask implements Runnable {
    private final Callable callable;

    public BlockingTask(Callable callable) {
        this.callable = callable;
    }

    @Override
    public final void run() {
        if (isDone()) {
            return;
        }
        try {
            set(callable.call());
        } catch (Throwable t) {
            setException(t);
        }
    }
}
