// Stand-in for the ad service's ad event sink.
package app.ads;

public class AdEventSink {
}
