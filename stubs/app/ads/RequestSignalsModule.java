// Stand-in for the ad service's request signals module.
package app.ads;

public class RequestSignalsModule {
}
