// Stand-in for the ad service's settings source.
package app.ads;

public class SettingsSource {
}
