// Stand-in for the ad service's ad unit identity.
package app.ads;

public class AdUnitIdentity {
}
