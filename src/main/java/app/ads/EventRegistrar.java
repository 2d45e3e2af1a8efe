package app.ads;

public final class EventRegistrar implements MessageEncoder {

    public static final EventRegistrar INSTANCE = new EventRegistrar();

    static {
        SharedUtil.seal(AnnotationMaps.of(FieldTag.class, new FieldTagImpl(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        EventRecord record = (EventRecord) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
