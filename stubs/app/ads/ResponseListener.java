// Stand-in for the ad service's response listener.
package app.ads;

public class ResponseListener {
}
