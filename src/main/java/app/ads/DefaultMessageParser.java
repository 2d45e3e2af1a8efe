package app.ads;

/** The parser a message hands out: it parses into new instances of its default instance's kind. */
public final class DefaultMessageParser<T extends BaseMessage<?, ?>> implements MessageParser<T> {
    private final T defaultInstance;

    public DefaultMessageParser(T defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public T parseFrom(ByteData data, ExtensionRegistryRef registry) {
        return BaseMessage.parseMessage(defaultInstance, data, registry);
    }
}
