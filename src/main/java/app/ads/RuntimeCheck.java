package app.ads;

import android.os.StrictMode;

/**
 * Whether the process runs with checks on: a StrictMode VM policy other than the lax default.
 */
public final class RuntimeCheck {

    private RuntimeCheck() {}

    public static boolean isActive() {
        return StrictMode.getVmPolicy() != StrictMode.VmPolicy.LAX;
    }
}
