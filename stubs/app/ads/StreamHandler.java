// Stand-in for the ad service's stream handler.
package app.ads;

public class StreamHandler {
}
