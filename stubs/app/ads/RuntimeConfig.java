// Stand-in for the ad service's runtime config.
package app.ads;

public class RuntimeConfig {
}
