package app.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the providers of a {@link ProviderSet}. The two sizes given up front are the numbers of
 * individual and collection providers the graph adds; build() refuses a set that differs.
 * add/addProvider and addAll/addCollectionProvider are the names different graphs use.
 */
public final class ProviderSetBuilder {
    private final int individualSize;
    private final int collectionSize;
    private final List<ValueProvider> individual;
    private final List<ValueProvider> collection;

    public ProviderSetBuilder(int individualSize, int collectionSize) {
        this.individualSize = individualSize;
        this.collectionSize = collectionSize;
        this.individual = new ArrayList<>(individualSize);
        this.collection = new ArrayList<>(collectionSize);
    }

    public void addProvider(ValueProvider provider) {
        this.individual.add(provider);
    }

    public void add(ValueProvider provider) {
        addProvider(provider);
    }

    public void addCollectionProvider(ValueProvider provider) {
        this.collection.add(provider);
    }

    public void addAll(ValueProvider provider) {
        addCollectionProvider(provider);
    }

    public ProviderSetFactory build() {
        if (this.individual.size() != this.individualSize || this.collection.size() != this.collectionSize) {
            throw new IllegalStateException("Set built with " + this.individual.size() + "+" + this.collection.size()
                    + " providers, declared " + this.individualSize + "+" + this.collectionSize);
        }
        return new ProviderSetFactory(this.individual, this.collection);
    }
}
