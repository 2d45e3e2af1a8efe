/*
 * Builds a fresh, read-only set from its providers on each get(). Each individual provider adds
 * its value as one element, while each collection provider's value is cast to a Collection and all
 * of its elements are added. ProviderSetBuilder checks the provider counts before one of these is
 * made.
 */
package app.ads;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A set built on every get() from providers: each individual provider gives one element, each
 * collection provider a collection of elements.
 */
public class ProviderSet implements ValueProvider {
    private final List<? extends ValueProvider> individual;
    private final List<? extends ValueProvider> collection;

    public ProviderSet(List<? extends ValueProvider> individual, List<? extends ValueProvider> collection) {
        this.individual = individual;
        this.collection = collection;
    }

    public static ProviderSetBuilder builder(int individualSize, int collectionSize) {
        return new ProviderSetBuilder(individualSize, collectionSize);
    }

    @Override
    public Set get() {
        // Insertion order keeps individual values first, then collection values; equal values
        // appear once.
        Set<Object> values = new LinkedHashSet<>();
        for (ValueProvider provider : this.individual) {
            values.add(provider.get());
        }
        for (ValueProvider provider : this.collection) {
            // A collection provider whose value is not a Collection throws ClassCastException
            // here.
            values.addAll((Collection<?>) provider.get());
        }
        return Collections.unmodifiableSet(values);
    }
}
