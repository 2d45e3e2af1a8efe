/*
 * Message class with a name, settings, ad metadata and a bit field, whose default instance is
 * registered at class load. dispatchMethod subtracts one from the operation code, so code 1 yields
 * the byte 1, 3 a RawMessageSchema over the default instance, 4 a new message, 5 a
 * LiteMessageBuilder and 6 the default instance.
 */
package app.ads;

public final class ProtoMessage extends BaseMessage<ProtoMessage, LiteMessageBuilder> implements MessageShape {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int bitField;
    private String name = "";
    private AdSettings settings;
    private AdMetadata adMetadata;
    static {
        BaseMessage.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int i, ProtoMessage other) {
        int step = i - 1;
        if (step != 0) {
            if (step == 2) {
                Object[] objArr = {"", "", "", ""};
                return new RawMessageSchema(DEFAULT_INSTANCE, "", objArr);
            } else if (step == 3) {
                return new ProtoMessage();
            } else {
                if (step == 4) {
                    return new LiteMessageBuilder(DEFAULT_INSTANCE);
                }
                if (step == 5) {
                    return DEFAULT_INSTANCE;
                }
                throw null;
            }
        } else {
            return (byte) 1;
        }
    }
}
