// Stand-in for the ad service's rendering flags (shared constant providers).
package app.ads;

public final class RenderingFlags {
    public static final RenderingFlagFactory DEFAULT = new RenderingFlagFactory();
}
