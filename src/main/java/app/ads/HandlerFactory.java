package app.ads;

import android.os.Handler;
import android.os.Looper;

/** Makes the handlers a player posts its work on. */
public class HandlerFactory {
    public HandlerFactory() {
    }

    public LooperHandler createHandler(Looper looper, Handler.Callback callback) {
        return new LooperHandler(new Handler(looper, callback));
    }
}
