/*
 * Builds a nested tag description on class load and passes it to KeyFormatter.describe. A single
 * shared INSTANCE serves as the value encoder.
 */
package app.ads;

public final class SchemaRegistrar implements ValueEncoder {
    /**
     * Created before the static block runs, since static initializers execute in textual order.
     */
    public static final SchemaRegistrar INSTANCE = new SchemaRegistrar();

    static {
        // Nests the tag schema eight levels deep, tags 1 to 8 from the inside out
        KeyFormatter.describe(AppPushHelper.mapOf(ProtoTag.class,
                TagHelper.withTag(AppPushHelper.mapOf(ProtoTag.class,
                TagHelper.withTag(AppPushHelper.mapOf(ProtoTag.class,
                TagHelper.withTag(AppPushHelper.mapOf(ProtoTag.class,
                TagHelper.withTag(AppPushHelper.mapOf(ProtoTag.class,
                TagHelper.withTag(AppPushHelper.mapOf(ProtoTag.class,
                TagHelper.withTag(AppPushHelper.mapOf(ProtoTag.class,
                TagHelper.withTag(AppPushHelper.mapOf(ProtoTag.class, new ProtoTag(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void encode(Object value, Object target) {
        // Expects a SourceRecord and an EncoderContext; other argument types fail these casts with
        // ClassCastException.
        SourceRecord record = (SourceRecord) value;
        EncoderContext context = (EncoderContext) target;
        throw null;
    }

}
