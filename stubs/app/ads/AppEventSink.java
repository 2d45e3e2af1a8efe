// Stand-in for the ad service's app event sink.
package app.ads;

public class AppEventSink {
}
