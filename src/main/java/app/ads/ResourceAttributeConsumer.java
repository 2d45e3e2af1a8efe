package app.ads;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.sdk.resources.Resource;

import java.util.function.BiConsumer;

public final class ResourceAttributeConsumer implements BiConsumer {
    @Override
    public final void accept(Object key, Object value) {
        // Each key must be an AttributeKey, or the cast throws ClassCastException.
        AttributeKey attributeKey = (AttributeKey) key;
        // Attributes.of drops an empty key and a null value, so both are refused here.
        KotlinChecks.checkArgument(!attributeKey.getKey().isEmpty());
        KotlinChecks.checkNotNull(value, "Attribute value");
        Resource.create(Attributes.of(attributeKey, value));
    }
}
