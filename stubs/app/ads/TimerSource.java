// Stand-in for the ad service's source of timers.
package app.ads;

public class TimerSource {
    public AdTimer create() {
        return new AdTimer();
    }
}
