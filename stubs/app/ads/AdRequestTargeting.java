// Stand-in for the ad service's ad request targeting.
package app.ads;

public class AdRequestTargeting {
}
