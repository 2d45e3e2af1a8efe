/*
 * Lite message holding one int32 value, with a default instance registered when the class loads.
 * Builders are made from that instance. writeFields and mergeField encode and decode field 1.
 * dispatchMethod returns, by index, a fresh instance, a builder, the default instance or one
 * shared parser.
 */
package app.ads;

import java.io.ByteArrayOutputStream;

public final class ProtoValueMessage extends LiteMessage implements MessageShape {

    /**
     * Volatile so that the double-checked creation below publishes a fully built parser to other
     * threads.
     */
    private static volatile MessageParser parser;
    private static final ProtoValueMessage DEFAULT_INSTANCE;
    /**
     * Left at 0 in the default instance.
     */
    private int value;

    static {
        DEFAULT_INSTANCE = new ProtoValueMessage();
        LiteMessage.registerDefaultInstance(ProtoValueMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoValueBuilder newBuilder() {
        return (ProtoValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getValue() {
        return this.value;
    }

    public final void setValue(final int value) {
        this.value = value;
    }

    // The value is field 1 (varint) in the wire format.
    @Override
    final void writeFields(final ByteArrayOutputStream out) {
        WireFormat.writeInt32(out, 1, value);
    }

    @Override
    final boolean mergeField(final int tag, final WireFormat in) {
        // Only tag 8 (field 1, varint) is taken; tag 16, for example, returns false and the value
        // stays as it was.
        if (tag != 1 << 3) {
            return false;
        }
        value = in.readInt32();
        return true;
    }

    @Override
    public final Object dispatchMethod(final int method, final LiteMessage arg) {
        switch (KeyFormatter.indexOf(method)) {
            case 0:
                return (byte) 1;
            case 2:
                final Object[] objs2 = {""};
                return new RawMessageSchema(ProtoValueMessage.DEFAULT_INSTANCE, "", objs2);
            case 3:
                return new ProtoValueMessage();
            case 4:
                return new ProtoValueBuilder(ProtoValueMessage.DEFAULT_INSTANCE);
            case 5:
                return ProtoValueMessage.DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: only the first caller that finds the field null builds
                // the parser under the class lock.
                MessageParser parser = ProtoValueMessage.parser;
                if (parser == null) {
                    synchronized (ProtoValueMessage.class) {
                        parser = ProtoValueMessage.parser;
                        if (parser == null) {
                            parser = new DefaultMessageParser(ProtoValueMessage.DEFAULT_INSTANCE);
                            ProtoValueMessage.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
