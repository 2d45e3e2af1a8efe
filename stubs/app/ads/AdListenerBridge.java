// Stand-in for the ad service's ad listener bridge.
package app.ads;

public class AdListenerBridge {
}
