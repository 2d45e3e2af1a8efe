/*
 * A builder for ProtoValueMessage, using the generic lite builder over its default instance.
 */
package app.ads;

public final class ProtoValueBuilder extends LiteMessageBuilder {
    public ProtoValueBuilder(ProtoValueMessage defaultInstance) {
        super(defaultInstance);
    }
}
