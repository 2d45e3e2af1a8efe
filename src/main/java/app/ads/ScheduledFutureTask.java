package app.ads;

import java.util.concurrent.ScheduledFuture;

/**
 * The two sides of scheduled work: a Starter schedules it and gets a Completer, which takes the
 * failure of a run.
 */
public interface ScheduledFutureTask {

    interface Starter {
        ScheduledFuture start(Completer completer);
    }

    interface Completer {
        void setException(Throwable failure);
    }
}
