// Stand-in for the ad service's media module.
package app.ads;

public class MediaModule {
}
