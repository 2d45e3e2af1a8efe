package app.ads;

import android.os.Handler;
import android.os.Looper;

/** Handler helpers. */
public final class Handlers {
    private Handlers() {
    }

    /** A handler on the calling thread's looper. */
    public static Handler forCurrentLooper() {
        return new Handler(Looper.myLooper());
    }
}
