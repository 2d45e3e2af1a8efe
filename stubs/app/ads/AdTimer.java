// Stand-in for the ad service's ad timer.
package app.ads;

public class AdTimer {
}
