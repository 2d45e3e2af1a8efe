// Stand-in for the ad service's app clock, which carries the app settings.
package app.ads;

public class AppClock {
    public final AppSettings settings;

    public AppClock(AppSettings settings) {
        this.settings = settings;
    }
}
