// Stand-in for the ad service's asset module.
package app.ads;

public class AssetModule {
}
