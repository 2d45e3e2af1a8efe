// Stand-in for the ad service's ad context module.
package app.ads;

public class AdContextModule {
}
