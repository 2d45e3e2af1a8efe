// Stand-in for the ad service's impression sink.
package app.ads;

public class ImpressionSink {
}
