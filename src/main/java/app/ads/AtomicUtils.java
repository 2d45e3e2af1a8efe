package app.ads;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUtils {

    private AtomicUtils() {}

    // Sets the field to update if it still holds expect.
    public static boolean compareAndSet(AtomicReferenceFieldUpdater updater, Object obj, Object expect, Object update) {
        return updater.compareAndSet(obj, expect, update);
    }
}
