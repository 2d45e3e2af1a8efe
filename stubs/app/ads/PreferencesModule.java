// Stand-in for the ad service's preferences module.
package app.ads;

public class PreferencesModule {
}
