// Stand-in for the ad service's ad request extras.
package app.ads;

public class AdRequestExtras {
}
