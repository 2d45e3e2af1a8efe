// Stand-in for the ad service's timer wrapper.
package app.ads;

public final class TimerWrapper {
    public final AdTimer timer;

    public TimerWrapper(AdTimer timer) {
        this.timer = timer;
    }
}
