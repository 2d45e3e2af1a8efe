// Stand-in for the ad service's walkabout app reporter.
package app.ads;

public class WalkaboutAppReporter {
}
