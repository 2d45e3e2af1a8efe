// Stand-in for the ad service's sensor module.
package app.ads;

public class SensorModule {
}
