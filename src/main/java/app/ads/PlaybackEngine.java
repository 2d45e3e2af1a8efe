package app.ads;

import android.os.Looper;

import java.util.ArrayList;

/** The player core as its helpers reach it: the thread it is used on, its renderers, its listener events. */
public class PlaybackEngine {
    public Looper applicationLooper;
    public final ArrayList<RendererTarget> renderers = new ArrayList<>();
    public final EventDispatcher events = new EventDispatcher();

    /** The player may be used only on its application looper's thread. */
    public void checkThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** Hands the message to every renderer of {@code trackType}. */
    public void sendRendererMessage(int trackType, int messageType, Object payload) {
        for (RendererTarget renderer : renderers) {
            if (renderer.getTrackType() == trackType) {
                renderer.handleMessage(messageType, payload);
            }
        }
    }
}
