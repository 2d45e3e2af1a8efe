// Stand-in for the ad service's app settings.
package app.ads;

public class AppSettings {
}
