// Stand-in for the ad service's callback module.
package app.ads;

public class CallbackModule {
}
