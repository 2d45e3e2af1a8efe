// Stand-in for the ad service's platform module.
package app.ads;

public class PlatformModule {
}
