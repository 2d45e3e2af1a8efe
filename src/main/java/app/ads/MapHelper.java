package app.ads;

import java.util.HashMap;
import java.util.Map;

public final class MapHelper {
    private MapHelper() {
    }

    /** A field descriptor's properties with one entry: the property's class and its value. */
    public static Map<Class<?>, ClassBinding> singleEntry(Class<?> key, ClassBinding value) {
        Map<Class<?>, ClassBinding> properties = new HashMap<>();
        properties.put(key, value);
        return properties;
    }
}
