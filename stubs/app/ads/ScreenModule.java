// Stand-in for the ad service's screen module.
package app.ads;

public class ScreenModule {
}
