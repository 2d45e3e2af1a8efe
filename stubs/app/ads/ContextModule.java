// Stand-in for the ad service's context module.
package app.ads;

public class ContextModule {
}
