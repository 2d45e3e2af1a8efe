// Stand-in for the ad service's holder of a configuration.
package app.ads;

public final class ConfigHolder {
    public final Object config;

    public ConfigHolder(Object config) {
        this.config = config;
    }
}
