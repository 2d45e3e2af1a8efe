// Stand-in for the ad service's request listener module.
package app.ads;

public class RequestListenerModule {
}
