package app.ads;

import java.io.ByteArrayOutputStream;

/**
 * The base of the lite messages. A message answers the dispatch protocol in dispatchMethod: the method number
 * is one more than the index (0 initialized, 2 message info, 3 new instance, 4 new builder, 5 default instance,
 * 6 parser). A message with fields writes them in writeFields and reads each in mergeField, in the protobuf
 * wire format; fields it does not know are skipped.
 */
public abstract class BaseMessage<M extends BaseMessage<M, B>, B extends MessageBuilder> {
    static final int NEW_INSTANCE = 4;
    static final int NEW_BUILDER = 5;

    /** False for a registered default instance and a built or parsed message: a builder copies it first. */
    boolean mutable = true;

    protected static <T extends BaseMessage<?, ?>> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        defaultInstance.mutable = false;
    }

    /** Parses a message of the default instance's kind. The messages have no extensions to look up. */
    @SuppressWarnings("unchecked")
    protected static <T extends BaseMessage<?, ?>> T parseMessage(T defaultInstance, ByteData data,
            ExtensionRegistryRef registry) {
        T message = (T) defaultInstance.dispatchMethod(NEW_INSTANCE, null);
        message.mergeFrom(data.bytes);
        message.mutable = false;
        return message;
    }

    @SuppressWarnings("unchecked")
    protected final B createBuilder() {
        return (B) dispatchMethod(NEW_BUILDER, null);
    }

    protected abstract Object dispatchMethod(int method, M other);

    /** This message in the protobuf wire format. */
    public final byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeFields(out);
        return out.toByteArray();
    }

    void writeFields(ByteArrayOutputStream out) {
    }

    /** Reads the field that starts with this tag; false when the message has no such field. */
    boolean mergeField(int tag, WireFormat in) {
        return false;
    }

    final void mergeFrom(byte[] bytes) {
        WireFormat in = new WireFormat(bytes);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            if (!mergeField(tag, in)) {
                in.skipField(tag);
            }
        }
    }
}
