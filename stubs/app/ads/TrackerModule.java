// Stand-in for the ad service's tracker module.
package app.ads;

public class TrackerModule {
}
