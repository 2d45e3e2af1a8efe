/*
 * Immutable holder built from a ClientConfigBuilder: five component fields are taken from the
 * builder by cast, and the two ConfigMap fields are passed through new ConfigMap instances rather
 * than stored directly.
 */
package app.ads;

public final class ClientConfig {
    /**
     * Shared default, built once at class load from a builder constructed with 0.
     */
    public static final ClientConfig INSTANCE_DEFAULT = new ClientConfig(new ClientConfigBuilder(0));

    public final ClientSettings settings;
    public final ClientPolicy policy;
    public final ClientLimits limits;
    public final ConfigMap overrides;
    public final ConfigMap extras;
    public final ClientFeatures features;
    public final ClientEnvironment environment;

    public ClientConfig(ClientConfigBuilder builder) {
        // A builder field holding the wrong type fails here with ClassCastException.
        this.settings = (ClientSettings) builder.settings;
        this.policy = (ClientPolicy) builder.policy;
        this.limits = (ClientLimits) builder.limits;
        this.overrides = new ConfigMap((ConfigMap) builder.overrides);
        this.extras = new ConfigMap((ConfigMap) builder.extras);
        this.features = (ClientFeatures) builder.features;
        this.environment = (ClientEnvironment) builder.environment;
    }
}
