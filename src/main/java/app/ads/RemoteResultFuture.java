package app.ads;

import java.util.concurrent.CompletableFuture;

/** The outcome of a RemoteClientTask. */
public final class RemoteResultFuture extends CompletableFuture<Object> {
    public void failWith(Throwable cause) {
        completeExceptionally(cause);
    }
}
