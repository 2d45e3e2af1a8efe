/*
 * Converts frame counts and microseconds using integer arithmetic.
 */
package app.ads;

/** Time conversions; {@link #TIME_UNSET} passes through unchanged. */
public final class TimeUtil {
    public static final long TIME_UNSET = -9223372036854775807L;

    private TimeUtil() {
    }

    /**
     * 44100 frames at 44100 Hz give 1000000 us; a sampleRate of 0 throws.
     */
    public static long framesToUs(int sampleRate, long frames) {
        return frames * 1000000L / sampleRate;
    }

    public static long usToMs(long timeUs) {
        return timeUs == TIME_UNSET ? timeUs : timeUs / 1000;
    }
}
