// Stand-in for the ad service's component host.
package app.ads;

public class ComponentHost {
}
