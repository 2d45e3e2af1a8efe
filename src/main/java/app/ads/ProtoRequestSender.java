package app.ads;

import java.util.concurrent.ExecutorService;

public final class ProtoRequestSender implements RequestSender {

    public final ExecutorService executor;
    public final String userAgent;
    public final long timeoutMs;

    public ProtoRequestSender(ExecutorService executorService, String str, long timeoutMs) {
        this.executor = executorService;
        this.userAgent = str;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final FutureAdapter.Result post(String sRequestUrl, byte[] bArr) {
        return FutureAdapter.create(new HttpRequestTask(this, sRequestUrl, true, "application/x-protobuf", bArr));
    }

    @Override
    public final FutureAdapter.Result fetch(String sRequestUrl) {
        return FutureAdapter.create(new HttpRequestTask(this, sRequestUrl, false, null, new byte[0]));
    }
}
