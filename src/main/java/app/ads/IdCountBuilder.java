/*
 * Builder for IdCountMessage that starts from the default instance it is given.
 */
package app.ads;

public final class IdCountBuilder extends LiteMessageBuilder {
    public IdCountBuilder(IdCountMessage defaultInstance) {
        super(defaultInstance);
    }
}
