/*
 * Singleton ValueEncoder whose encode casts its arguments to EventRecord and EncoderContext; its
 * static block passes a ProtoTag mapping to KeyFormatter.describe when the class loads.
 */
package app.ads;

public final class EventRegistrar implements ValueEncoder {

    public static final EventRegistrar INSTANCE = new EventRegistrar();

    static {
        KeyFormatter.describe(AppPushHelper.mapOf(ProtoTag.class, new ProtoTag(1)));
    }

    @Override
    public final void encode(Object value, Object target) {
        EventRecord record = (EventRecord) value;
        EncoderContext context = (EncoderContext) target;
        throw null;
    }
}
