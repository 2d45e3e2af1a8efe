package app.ads;

/** The ads config flags the fragments read. */
public final class ConfigFlags {
    /** Whether a native image also takes the extras of its source. */
    public static final ConfigFlag NATIVE_IMAGE_EXTRAS = new ConfigFlag("gads:native_image_extras:enabled", true);

    private ConfigFlags() {
    }
}
