// Stand-in for the ad service's registry.
package app.ads;

public class Registry {
}
