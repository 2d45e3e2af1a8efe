// Stand-in for the ad service's config factory.
package app.ads;

public final class ConfigFactory extends CollectionFactory {
    public ConfigFactory(Object... inputs) {
        super(8, inputs);
    }
}
