package app.ads;

/** Kotlin's collection helpers (CollectionsKt). */
public final class StringListUtils {
    private StringListUtils() {
    }

    /**
     * The items joined by separator, each through transform. In mask, as Kotlin's default arguments, bit 1 gives the
     * separator ", " and bit 32 no transform; prefix, postfix, limit and truncated are always their defaults.
     */
    public static String joinToString(Iterable items, CharSequence separator, ResultFunction transform, int mask) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        StringBuilder out = new StringBuilder();
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                out.append(separator);
            }
            first = false;
            out.append((mask & 32) != 0 || transform == null ? String.valueOf(item) : (CharSequence) transform.invoke(item));
        }
        return out.toString();
    }
}
