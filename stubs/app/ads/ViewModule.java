// Stand-in for the ad service's view module.
package app.ads;

public class ViewModule {
}
