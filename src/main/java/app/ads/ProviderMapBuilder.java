package app.ads;

import java.util.LinkedHashMap;

/**
 * Collects the entries of a {@link ProviderMap} in order. The size given up front is the number of
 * distinct keys the graph puts; build() refuses a map that differs. put, putProvider and putEntry
 * are the names different graphs use.
 */
public final class ProviderMapBuilder {
    private final int size;
    private final LinkedHashMap<String, ValueProvider> entries;

    public ProviderMapBuilder(int size) {
        this.size = size;
        this.entries = CollectionUtil.newLinkedHashMap(size);
    }

    public void put(String key, ValueProvider provider) {
        this.entries.put(key, provider);
    }

    public void putProvider(String key, ValueProvider provider) {
        put(key, provider);
    }

    public void putEntry(String key, ValueProvider provider) {
        put(key, provider);
    }

    public ProviderMapFactory build() {
        if (this.entries.size() != this.size) {
            throw new IllegalStateException("Map built with " + this.entries.size() + " keys, declared " + this.size);
        }
        return new ProviderMapFactory(this.entries);
    }
}
