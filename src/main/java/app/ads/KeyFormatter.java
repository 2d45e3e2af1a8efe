package app.ads;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Small shared helpers: the dispatch index, a message with a number, and a field descriptor's properties. */
public final class KeyFormatter {
    private KeyFormatter() {
    }

    /** The index of a dispatch method number (the numbers start at 1). */
    public static int indexOf(int method) {
        return method - 1;
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    /** Closes a field descriptor: its properties, copied and unchangeable. */
    public static Map<Class<?>, ClassBinding> describe(Map<Class<?>, ClassBinding> properties) {
        return Collections.unmodifiableMap(new HashMap<>(properties));
    }
}
