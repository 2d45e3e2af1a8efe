// Stand-in for the ad service's location module.
package app.ads;

public class LocationModule {
}
