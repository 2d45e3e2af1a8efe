// Stand-in for the ad service's render config.
package app.ads;

public final class RenderConfig {
    public static final RenderConfig EMPTY = new RenderConfig();
}
