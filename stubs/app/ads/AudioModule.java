// Stand-in for the ad service's audio module.
package app.ads;

public class AudioModule {
}
