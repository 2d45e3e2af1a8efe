/*
 * Issues HTTP requests by wrapping an HttpRequestTask in FutureAdapter.create, handing each task
 * this sender with its executor, user agent and timeout. post passes true with an
 * application/x-protobuf content type and the given body; fetch passes false, no content type and
 * an empty body.
 */
package app.ads;

import java.util.concurrent.ExecutorService;

public final class ProtoRequestSender implements RequestSender {

    public final ExecutorService executor;
    public final String userAgent;
    public final long timeoutMs;

    public ProtoRequestSender(ExecutorService executorService, String userAgent, long timeoutMs) {
        this.executor = executorService;
        this.userAgent = userAgent;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final FutureAdapter.Result post(String url, byte[] body) {
        return FutureAdapter.create(new HttpRequestTask(this, url, true, "application/x-protobuf", body));
    }

    @Override
    public final FutureAdapter.Result fetch(String url) {
        return FutureAdapter.create(new HttpRequestTask(this, url, false, null, new byte[0]));
    }
}
