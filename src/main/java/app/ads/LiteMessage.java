package app.ads;

public class LiteMessage extends BaseMessage<LiteMessage, LiteMessageBuilder> implements MessageShape {
    private static final LiteMessage DEFAULT_INSTANCE;

    static {
        LiteMessage defaultInstance = new LiteMessage();
        DEFAULT_INSTANCE = defaultInstance;
        BaseMessage.registerDefaultInstance(LiteMessage.class, defaultInstance);
    }

    @Override
    public Object dispatchMethod(int method, LiteMessage other) {
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        } else if (i == 2) {
            return new RawMessageSchema(DEFAULT_INSTANCE, "\u0004\u0000", null);
        } else if (i == 3) {
            return new LiteMessage();
        } else if (i != 4) {
            if (i != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        } else {
            return new LiteMessageBuilder(DEFAULT_INSTANCE);
        }
    }
}
