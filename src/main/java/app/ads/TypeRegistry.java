/*
 * Exposes a shared ValueEncoder instance. Loading the class runs a static block that builds nested
 * maps keyed by ProtoTag.class and passes them to KeyFormatter.describe.
 */
package app.ads;

public final class TypeRegistry implements ValueEncoder {
    public static final TypeRegistry instance = new TypeRegistry();

    static {
        Class<ProtoTag> tagType = ProtoTag.class;
        KeyFormatter.describe(AppPushHelper.mapOf(ProtoTag.class,
                TagHelper.withTag(AppPushHelper.mapOf(tagType, new ProtoTag(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object ctx) {
        EncodedMessage message = (EncodedMessage) value;
        EncoderContext encoderContext = (EncoderContext) ctx;
        throw null;
    }
}
