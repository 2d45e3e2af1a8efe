package app.ads;

import java.util.LinkedHashMap;

/**
 * Collection helpers of the ad graphs.
 */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    /** An empty insertion-ordered map that takes expectedSize entries without growing. */
    public static <K, V> LinkedHashMap<K, V> newLinkedHashMap(int expectedSize) {
        int capacity = expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
        return new LinkedHashMap<>(capacity);
    }
}
