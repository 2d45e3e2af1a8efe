/*
 * Lite protocol-buffer message with two int32 fields, id and count, built around one default
 * instance that is registered when the class loads. parseFrom and newBuilder both start from that
 * instance. writeFields and mergeField handle the wire encoding. dispatchMethod answers the base
 * class's requests by index: a new instance, a builder, the default instance, or a parser created
 * lazily and then shared.
 */
package app.ads;

import java.io.ByteArrayOutputStream;

public final class IdCountMessage
        extends LiteMessage
        implements MessageShape {

    /**
     * Must be registered before parseFrom or newBuilder run; the static block does this when the
     * class loads.
     */
    private static final IdCountMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new IdCountMessage();
        LiteMessage.registerDefaultInstance(IdCountMessage.class, DEFAULT_INSTANCE);
    }

    private int id;
    private int count;

    /**
     * Volatile so that the double-checked creation in dispatchMethod publishes a fully built
     * parser.
     */
    private static volatile MessageParser parser;

    public static IdCountMessage parseFrom(
            final ByteData data,
            final ExtensionRegistryRef registry) {
        return LiteMessage.parseMessage(
                IdCountMessage.DEFAULT_INSTANCE,
                data,
                registry);
    }

    public static IdCountBuilder newBuilder() {
        return (IdCountBuilder) IdCountMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public final int getId() {
        return id;
    }

    public final int getCount() {
        return count;
    }

    public final void setId(final int id) {
        this.id = id;
    }

    // The id is field 1 and the count field 2 (both varints) in the wire format.
    @Override
    final void writeFields(final ByteArrayOutputStream out) {
        WireFormat.writeInt32(out, 1, id);
        // Nothing in this class sets count except mergeField.
        WireFormat.writeInt32(out, 2, count);
    }

    @Override
    final boolean mergeField(final int tag, final WireFormat in) {
        // The tag is the field number shifted left by 3, with wire type 0. So 8 selects id and 16
        // selects count, and any other tag returns false for the caller to handle.
        if (tag == 1 << 3) {
            id = in.readInt32();
        } else if (tag == 2 << 3) {
            count = in.readInt32();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final Object dispatchMethod(final int method, final LiteMessage other) {
        switch (KeyFormatter.indexOf(method)) {
            case 0:
                return (byte) 1;
            case 2:
                final Object[] objects = new Object[]{"", ""};
                return new RawMessageSchema(IdCountMessage.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new IdCountMessage();
            case 4:
                return new IdCountBuilder(IdCountMessage.DEFAULT_INSTANCE);
            case 5:
                return IdCountMessage.DEFAULT_INSTANCE;
            case 6:
                MessageParser parser;
                // Double-checked locking: the first caller that finds no parser creates one under
                // the class lock, and later calls only read the volatile field.
                if (
                        (parser = IdCountMessage.parser) == null) {
                    synchronized (IdCountMessage.class) {
                        if (
                                (parser = IdCountMessage.parser) == null) {
                            IdCountMessage.parser = parser =
                                    new DefaultMessageParser(IdCountMessage.DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

}
