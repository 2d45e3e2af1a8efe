// Stand-in for the ad service's threads module.
package app.ads;

public class ThreadsModule {
}
