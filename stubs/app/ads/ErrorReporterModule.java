// Stand-in for the ad service's error reporter module.
package app.ads;

public class ErrorReporterModule {
}
