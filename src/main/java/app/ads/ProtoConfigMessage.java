/*
 * Message class holding a config type, a config value and a bit field, with a default instance
 * registered when the class loads. dispatchMethod converts the operation code through
 * KeyFormatter.indexOf and, by that index, returns the byte 1 for 0, a RawMessageSchema over the
 * default instance for 2, a new message for 3, a ConfigMessageBuilder for 4, the default instance
 * for 5 and the shared parser for 6.
 */
package app.ads;

public final class ProtoConfigMessage extends BaseMessage<ProtoConfigMessage, ConfigMessageBuilder> implements MessageShape {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    private static volatile MessageParser<ProtoConfigMessage> parser;
    private static final ProtoConfigMessage DEFAULT_INSTANCE = new  ProtoConfigMessage();
    private int configType;
    private int configValue;
    private int bitField;
    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned when
        // it is registered.
        BaseMessage.registerDefaultInstance(ProtoConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int i, ProtoConfigMessage other) {
        int method = KeyFormatter.indexOf(i);
        if (method != 0) {
            if (method == 2) {
                Object[] objArr = {"", "", ""};
                return new RawMessageSchema(DEFAULT_INSTANCE, "", objArr);
            } else if (method == 3) {
                return new ProtoConfigMessage();
            } else {
                if (method == 4) {
                    return new ConfigMessageBuilder(DEFAULT_INSTANCE);
                }
                if (method == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (method != 6) {
                    throw null;
                }
                // The volatile parser is read once without a lock, then checked again under the
                // class lock, so only one DefaultMessageParser is created and all threads see it
                // once it is published.
                MessageParser<ProtoConfigMessage> currentParser = parser;
                if (currentParser == null) {
                    synchronized (ProtoConfigMessage.class) {
                        currentParser = parser;
                        if (currentParser == null) {
                            currentParser = new DefaultMessageParser<>(DEFAULT_INSTANCE);
                            parser = currentParser;
                        }
                    }
                }
                return currentParser;
            }
        } else {
            return (byte) 1;
        }
    }
}
