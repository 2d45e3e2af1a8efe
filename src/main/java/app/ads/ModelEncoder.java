package app.ads;

public final class ModelEncoder implements ValueEncoder {
    public static final ModelEncoder instance = new ModelEncoder();

    static {
        Class<FieldAnnotation> annotationType = FieldAnnotation.class;
        FieldDescriptors.register(AnnotationEntries.create(FieldAnnotation.class, AnnotationTags.withTag(AnnotationEntries.create(annotationType, new FieldAnnotationImpl(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object target) {
        EncodedMessage message = (EncodedMessage) value;
        EncoderContext context = (EncoderContext) target;
        throw null;
    }
}
