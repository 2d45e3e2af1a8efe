/*
 * Base Runnable carrying a mutable delay in milliseconds and a repeat flag for subclasses; the
 * no-argument form sets repeat false and delay 0.
 */
package app.ads;

public abstract class TimedRunnable implements Runnable {
    public long delayMillis;
    public boolean repeat;

    public TimedRunnable(boolean repeat, long delayMillis) {
        this.delayMillis = delayMillis;
        this.repeat = repeat;
    }

    public TimedRunnable() {
        this(false, 0);
    }
}
