package app.ads;

import java.util.Map;

/**
 * The provider map that {@link ProviderMapBuilder#build()} gives; the same map under the name some
 * graphs declare.
 */
public class ProviderMapFactory extends ProviderMap {
    public ProviderMapFactory(Map<?, ? extends ValueProvider> providers) {
        super(providers);
    }
}
