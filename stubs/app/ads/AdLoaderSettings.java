// Stand-in for the ad service's ad loader settings.
package app.ads;

public class AdLoaderSettings {
}
