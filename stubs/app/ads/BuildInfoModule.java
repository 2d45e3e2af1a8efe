// Stand-in for the ad service's build info module.
package app.ads;

public class BuildInfoModule {
}
