/*
 * Defines two feature flags under fixed keys, each created once at class load with the value true.
 */
package app.ads;

public final class DebugFlags {
    public static final FeatureFlag debugLogging;
    public static final FeatureFlag interceptWebView;

    static {
        debugLogging = FeatureFlag.of("gads:debug_logging_feature:enable", true);
        interceptWebView = FeatureFlag.of("gads:debug_logging_feature:intercept_web_view", true);
    }
}
