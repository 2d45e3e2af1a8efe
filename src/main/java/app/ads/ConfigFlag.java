package app.ads;

/** An ads config flag: its key and the value it has while no config sets it. */
public final class ConfigFlag {
    public final String key;
    public final Object defaultValue;

    public ConfigFlag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
