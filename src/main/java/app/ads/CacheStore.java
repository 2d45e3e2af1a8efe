package app.ads;

/**
 * The stored counts: entryFor names the entry a config points at, read loads that entry's count
 * (blocking) or fails with a LoadException.
 */
public interface CacheStore {
    Object entryFor(Object config);

    int read(Object entry) throws LoadException;
}
