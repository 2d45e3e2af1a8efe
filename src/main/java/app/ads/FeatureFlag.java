package app.ads;

/** A named switch and the value it has until the flag registry holds another one for its key. */
public final class FeatureFlag {
    public final String key;
    public final boolean defaultValue;

    private FeatureFlag(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static FeatureFlag of(String key, boolean defaultValue) {
        return new FeatureFlag(key, defaultValue);
    }
}
