// Stand-in for the ad service's settings module.
package app.ads;

public class SettingsModule {
}
