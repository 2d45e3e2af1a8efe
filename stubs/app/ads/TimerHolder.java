// Stand-in for the ad service's holder of a wrapped timer.
package app.ads;

public final class TimerHolder {
    public TimerWrapper timer;
}
