// Stand-in for the ad service's adapter module.
package app.ads;

public class AdapterModule {
}
