package app.ads;

public final class ModelEncoder implements ValueEncoder {
    public static final ModelEncoder instance = new ModelEncoder();

    static {
        Class<ProtoTag> annotationType = ProtoTag.class;
        KeyFormatter.describe(AppPushHelper.mapOf(ProtoTag.class, TagHelper.withTag(AppPushHelper.mapOf(annotationType, new ProtoTag(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object target) {
        EncodedMessage message = (EncodedMessage) value;
        EncoderContext context = (EncoderContext) target;
        throw null;
    }
}
