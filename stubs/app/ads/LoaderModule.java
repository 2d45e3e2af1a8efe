// Stand-in for the ad service's loader module.
package app.ads;

public class LoaderModule {
}
