// Stand-in for the ad service's flags module.
package app.ads;

public class FlagsModule {
}
