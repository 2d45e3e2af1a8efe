// Stand-in for the ad service's ad request module.
package app.ads;

public class AdRequestModule {
}
