/*
 * Static wrapper that sends warnings to Android's Log at warn level.
 */
package app.ads;

import android.util.Log;

/** Log helpers. */
public final class Logger {
    private Logger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
