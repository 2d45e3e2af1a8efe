package app.ads;

import android.util.Log;

/** Logs a failure that the app goes on after. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logFailure(String prefix, String message, String tag) {
        Log.w(tag, prefix + message);
    }
}
