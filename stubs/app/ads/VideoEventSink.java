// Stand-in for the ad service's video event sink.
package app.ads;

public class VideoEventSink {
}
