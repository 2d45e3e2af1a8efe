/*
 * Message builder subclass with no members of its own; the constructor taking a LiteMessage passes
 * it to the base builder.
 */
package app.ads;

public final class EmptyMessageLite extends MessageBuilder implements MessageShape {
    public EmptyMessageLite() {
        super((LiteMessage) null);
        throw null;
    }

    public EmptyMessageLite(LiteMessage message) {
        super(message);
    }
}
