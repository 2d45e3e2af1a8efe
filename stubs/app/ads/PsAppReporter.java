// Stand-in for the ad service's ps app reporter.
package app.ads;

public class PsAppReporter {
}
