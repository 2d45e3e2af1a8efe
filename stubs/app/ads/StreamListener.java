// Stand-in for the ad service's stream listener.
package app.ads;

public class StreamListener {
}
