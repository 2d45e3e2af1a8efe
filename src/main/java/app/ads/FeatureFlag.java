package app.ads;

/** A named switch of the ads service with the value it has when the service sets none. */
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
