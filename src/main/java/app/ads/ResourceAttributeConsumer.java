package app.ads;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.sdk.resources.Resource;

import java.util.function.BiConsumer;

public final class ResourceAttributeConsumer implements BiConsumer {
    @Override
    public final void accept(Object key, Object value) {
        // Each key must be an AttributeKey, or the cast throws ClassCastException.
        Resource.create(Attributes.of((AttributeKey) key, value));
    }
}
