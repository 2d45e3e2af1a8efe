// Stand-in for the ad service's jobs module.
package app.ads;

public class JobsModule {
}
