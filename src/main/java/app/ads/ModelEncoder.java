/*
 * Singleton ValueEncoder for EncodedMessage values. Its static initializer builds a descriptor
 * from ProtoTag 1 with tag 2 applied and hands it to KeyFormatter when the class loads.
 */
package app.ads;

public final class ModelEncoder implements ValueEncoder {
    public static final ModelEncoder instance = new ModelEncoder();

    static {
        KeyFormatter.describe(AppPushHelper.mapOf(ProtoTag.class, TagHelper.withTag(AppPushHelper.mapOf(ProtoTag.class, new ProtoTag(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object target) {
        EncodedMessage message = (EncodedMessage) value;
        EncoderContext context = (EncoderContext) target;
        throw null;
    }
}
