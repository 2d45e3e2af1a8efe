package app.ads;

import android.os.Handler;

/** Where audio events go: tasks posted on {@link #handler} call {@link #listener}; no handler, no events. */
public final class AudioEventDispatcher {
    public Handler handler;
    public AudioEventListener listener;
}
