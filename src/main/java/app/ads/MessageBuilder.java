package app.ads;

/**
 * The base of the message builders. The builder starts on the (immutable) default instance; copyOnWrite gives it
 * its own copy before a field is set, so the default instance stays unchanged, and build hands the message out.
 */
public abstract class MessageBuilder {
    protected BaseMessage instance;

    protected MessageBuilder(BaseMessage defaultInstance) {
        this.instance = defaultInstance;
    }

    protected final void copyOnWrite() {
        if (!instance.mutable) {
            BaseMessage copy = (BaseMessage) instance.dispatchMethod(BaseMessage.NEW_INSTANCE, null);
            copy.mergeFrom(instance.toByteArray());
            instance = copy;
        }
    }

    public final BaseMessage build() {
        instance.mutable = false;
        return instance;
    }
}
