// Stand-in for the ad service's ad spec.
package app.ads;

public class AdSpec {
}
