// Stand-in for the ad service's measurement module.
package app.ads;

public class MeasurementModule {
}
