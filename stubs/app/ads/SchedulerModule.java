// Stand-in for the ad service's scheduler module.
package app.ads;

public class SchedulerModule {
}
