// Stand-in for the ad service's device module.
package app.ads;

public class DeviceModule {
}
