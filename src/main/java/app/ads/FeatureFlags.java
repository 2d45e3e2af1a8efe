package app.ads;

public final class FeatureFlags {
    /** Whether the remote cache answers straight into the task's future rather than through the task. */
    public static final FeatureFlag DIRECT_CALLBACK_ENABLED =
            FeatureFlag.of("gads:remote_cache:direct_callback:enabled", false);
    /** Whether a native image also takes the extras of its source. */
    public static final FeatureFlag NATIVE_IMAGE_EXTRAS = FeatureFlag.of("gads:native_image_extras:enabled", true);

    private FeatureFlags() {
    }
}
