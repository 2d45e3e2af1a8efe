// Stand-in for the ad service's core settings.
package app.ads;

public class CoreSettings {
}
