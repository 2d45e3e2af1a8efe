package app.ads;

import android.os.Handler;

/** A handler on one looper. */
public final class LooperHandler {
    public final Handler handler;

    public LooperHandler(Handler handler) {
        this.handler = handler;
    }
}
