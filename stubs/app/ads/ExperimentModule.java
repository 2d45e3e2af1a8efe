// Stand-in for the ad service's experiment module.
package app.ads;

public class ExperimentModule {
}
