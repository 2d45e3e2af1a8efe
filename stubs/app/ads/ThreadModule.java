// Stand-in for the ad service's thread module.
package app.ads;

public class ThreadModule {
}
