/*
 * Tracks the default display's refresh period and the latest vsync frame time. start registers for
 * display changes and frame callbacks, then reads the refresh rate. stop undoes both registrations
 * and resets both fields. doFrame records each frame time and re-posts itself, and
 * onDisplayChanged rereads the period.
 */
package app.ads;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;
import android.view.Display;

public final class VideoFrameRateHelper extends FrameTimingBase implements Choreographer.FrameCallback {
    public VideoFrameRateHelper(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
    }

    @Override
    public final void start() {
        displayManager.registerDisplayListener(this, Handlers.forCurrentLooper());
        choreographer.postFrameCallback(this);
        Display display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
        long refreshPeriod;
        if (display != null) {
            // Converts the refresh rate to nanoseconds per frame: 60 Hz gives 1e9 / 60 =
            // 16,666,666 ns after the long cast truncates.
            refreshPeriod = (long) (1.0E9 / display.getRefreshRate());
        } else {
            Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // TIME_UNSET marks the period as unset, the same value stop() writes.
            refreshPeriod = TimeUtil.TIME_UNSET;
        }
        refreshPeriodNs = refreshPeriod;
    }

    @Override
    public final void stop() {
        displayManager.unregisterDisplayListener(this);
        choreographer.removeFrameCallback(this);
        lastFrameTimeNs = TimeUtil.TIME_UNSET;
        refreshPeriodNs = TimeUtil.TIME_UNSET;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.lastFrameTimeNs = frameTimeNanos;
        // Re-posting with a 500 ms delay samples the vsync time about twice a second instead of
        // every frame.
        choreographer.postFrameCallbackDelayed(this, 500L);
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        // Changes to other displays are ignored, since only the default display's period is
        // tracked.
        if (displayId != Display.DEFAULT_DISPLAY) {
            return;
        }
        choreographer.postFrameCallback(this);
        Display display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
        long refreshPeriod;
        if (display != null) {
            refreshPeriod = (long) (1.0E9 / display.getRefreshRate());
        } else {
            Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            refreshPeriod = TimeUtil.TIME_UNSET;
        }
        refreshPeriodNs = refreshPeriod;
    }
}
