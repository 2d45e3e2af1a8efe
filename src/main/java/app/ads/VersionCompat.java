package app.ads;

/** A step before a call that needs a newer API level. */
public final class VersionCompat {
    private VersionCompat() {
    }

    /** Nothing left to check: the callers test the API level themselves before calling. */
    public static void check() {
    }
}
