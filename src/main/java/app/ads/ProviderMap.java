package app.ads;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map built on every get() from key to provider entries: each key maps to its provider's value,
 * in the order the entries were put.
 */
public class ProviderMap implements ValueProvider {
    private final Map<?, ? extends ValueProvider> providers;

    public ProviderMap(Map<?, ? extends ValueProvider> providers) {
        this.providers = providers;
    }

    public static ProviderMapBuilder builder(int size) {
        return new ProviderMapBuilder(size);
    }

    @Override
    public Map get() {
        Map<Object, Object> values = CollectionUtil.newLinkedHashMap(this.providers.size());
        for (Map.Entry<?, ? extends ValueProvider> entry : this.providers.entrySet()) {
            values.put(entry.getKey(), entry.getValue().get());
        }
        return Collections.unmodifiableMap(values);
    }
}
