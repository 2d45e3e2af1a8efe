package app.ads;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/** Kotlin's set builders (SetsKt). */
public final class SetUtils {
    private SetUtils() {
    }

    /** A set of the items in the order given. */
    public static Set<String> setOf(String... items) {
        return new LinkedHashSet<>(Arrays.asList(items));
    }
}
