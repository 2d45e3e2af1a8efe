package app.ads;

public final class ProtoMessage extends LiteMessageBase implements LiteMessageView {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int bitField;
    private String name = "";
    private AdSettings settings;
    private AdMetadata adMetadata;
    static {
        LiteMessageBase.registerDefault(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int i) {
        int step = i - 1;
        if (step != 0) {
            if (step == 2) {
                Object[] objArr = {"", "", "", ""};
                return new LiteSchemaInfo(DEFAULT_INSTANCE, "", objArr);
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
