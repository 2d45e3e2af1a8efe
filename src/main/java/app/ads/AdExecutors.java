package app.ads;

/**
 * The executors the ad code shares.
 */
public final class AdExecutors {
    public static final BackgroundExecutor background = new BackgroundExecutor();

    private AdExecutors() {}
}
