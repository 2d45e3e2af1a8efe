// Stand-in for the ad service's power module.
package app.ads;

public class PowerModule {
}
