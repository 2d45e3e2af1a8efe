// Stand-in for the ad service's schedulers module.
package app.ads;

public class SchedulersModule {
}
