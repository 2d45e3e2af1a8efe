package app.ads;

import java.util.List;

/**
 * The provider set that {@link ProviderSetBuilder#build()} gives; the same set under the name some
 * graphs declare.
 */
public class ProviderSetFactory extends ProviderSet {
    public ProviderSetFactory(List<? extends ValueProvider> individual, List<? extends ValueProvider> collection) {
        super(individual, collection);
    }
}
