package app.ads;

public final class EventRegistrar implements ValueEncoder {

    public static final EventRegistrar INSTANCE = new EventRegistrar();

    static {
        KeyFormatter.describe(AppPushHelper.mapOf(ProtoTag.class, new ProtoTag(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        EventRecord record = (EventRecord) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
