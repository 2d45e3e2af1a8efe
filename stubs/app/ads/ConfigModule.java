// Stand-in for the ad service's config module.
package app.ads;

public class ConfigModule {
}
