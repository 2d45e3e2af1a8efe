package app.ads;

import java.util.concurrent.FutureTask;

public final class FutureAdapter {
    private FutureAdapter() {
    }

    /** Starts the request on its sender's executor; the result completes with the response body. */
    public static Result create(HttpRequestTask task) {
        Result result = new Result(task);
        task.sender.executor.execute(result);
        return result;
    }

    /** A request's pending response body; it fails with the request's error. */
    public static final class Result extends FutureTask<byte[]> {
        Result(HttpRequestTask task) {
            super(task);
        }
    }
}
