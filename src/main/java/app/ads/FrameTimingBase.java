package app.ads;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

/** Frame timing of a display: its refresh period and the last frame time, both unset until read. */
public abstract class FrameTimingBase implements DisplayManager.DisplayListener {
    public final Choreographer choreographer;
    public final DisplayManager displayManager;
    public long refreshPeriodNs = TimeUtil.TIME_UNSET;
    public long lastFrameTimeNs = TimeUtil.TIME_UNSET;

    public FrameTimingBase(Choreographer choreographer, DisplayManager displayManager) {
        this.choreographer = choreographer;
        this.displayManager = displayManager;
    }

    public abstract void start();

    public abstract void stop();

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }
}
