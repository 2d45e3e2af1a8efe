// Stand-in for the ad service's handler module.
package app.ads;

public class HandlerModule {
}
