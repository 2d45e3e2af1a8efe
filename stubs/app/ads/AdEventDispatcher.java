// Stand-in for the ad service's ad event dispatcher.
package app.ads;

public class AdEventDispatcher {
}
