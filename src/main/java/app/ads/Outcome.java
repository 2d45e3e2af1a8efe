package app.ads;

public final class Outcome {
    public static Outcome FAILURE;
    public static Outcome SUCCESS;
    public final Throwable error;
    public final boolean success;

    static {
        // When causes are enabled, both shared constants stay null, so callers cannot rely on
        // them.
        if (AsyncFuture.causesEnabled) {
            FAILURE = null;
            SUCCESS = null;
        } else {
            FAILURE = new Outcome(false, null);
            SUCCESS = new Outcome(true, null);
        }
    }

    public Outcome(boolean success, Throwable error) {
        this.success = success;
        this.error = error;
    }
}
