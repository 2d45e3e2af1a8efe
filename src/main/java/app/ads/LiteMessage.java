package app.ads;

public final class LiteMessage extends ProtoLiteBase implements ProtoLiteOrBuilder {
    private static final LiteMessage DEFAULT_INSTANCE;

    static {
        LiteMessage defaultInstance = new LiteMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoLiteBase.registerDefault(LiteMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int method) {
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        } else if (i == 2) {
            return new ProtoMessageInfo(DEFAULT_INSTANCE, "\u0004\u0000", null);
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
