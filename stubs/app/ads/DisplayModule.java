// Stand-in for the ad service's display module.
package app.ads;

public class DisplayModule {
}
