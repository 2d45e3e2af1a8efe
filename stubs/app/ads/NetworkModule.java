// Stand-in for the ad service's network module.
package app.ads;

public class NetworkModule {
}
