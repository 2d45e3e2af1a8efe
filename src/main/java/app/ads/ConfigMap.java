package app.ads;

import java.util.HashMap;

/** Named configuration values; the copy constructor gives an independent map. */
public final class ConfigMap extends HashMap<String, Object> {
    public ConfigMap() {
    }

    public ConfigMap(ConfigMap copy) {
        super(copy);
    }
}
