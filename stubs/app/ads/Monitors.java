// Stand-in for the ad service's monitors (shared constant providers).
package app.ads;

public final class Monitors {
    public static final SimpleFactory DEFAULT_MONITOR = new SimpleFactory();
}
