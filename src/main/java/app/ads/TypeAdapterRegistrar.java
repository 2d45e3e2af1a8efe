/*
 * Singleton ValueEncoder. Its static block builds nested ProtoTag maps tagged 1, 2 and 3 and
 * passes the result to KeyFormatter.describe when the class loads.
 */
package app.ads;

public final class TypeAdapterRegistrar implements ValueEncoder {
    public static final TypeAdapterRegistrar INSTANCE = new TypeAdapterRegistrar();

    static {
        KeyFormatter.describe(AppPushHelper.mapOf(ProtoTag.class, TagHelper.withTag(AppPushHelper.mapOf(ProtoTag.class, TagHelper.withTag(AppPushHelper.mapOf(ProtoTag.class, new ProtoTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object target) {
        EncodedMessage message = (EncodedMessage) value;
        EncoderContext context = (EncoderContext) target;
        throw null;
    }
}
