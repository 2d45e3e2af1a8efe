/*
 * A MessageBuilder seeded with a ProtoConfigMessage default instance; adds no members.
 */
package app.ads;

public final class ConfigMessageBuilder extends MessageBuilder {
    public ConfigMessageBuilder(ProtoConfigMessage defaultInstance) {
        super(defaultInstance);
    }
}
