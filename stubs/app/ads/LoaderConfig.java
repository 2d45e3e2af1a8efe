// Stand-in for the ad service's loader config.
package app.ads;

public class LoaderConfig {
}
