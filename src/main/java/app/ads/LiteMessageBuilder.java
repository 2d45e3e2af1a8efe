package app.ads;

/** The builder of LiteMessage, its subclasses and ProtoMessage. */
public class LiteMessageBuilder extends MessageBuilder {
    public LiteMessageBuilder(BaseMessage defaultInstance) {
        super(defaultInstance);
    }
}
