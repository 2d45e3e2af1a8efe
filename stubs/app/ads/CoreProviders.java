// Stand-in for the ad service's core providers (shared constant providers).
package app.ads;

import java.util.concurrent.Executors;

public final class CoreProviders {
    public static final ValueProvider DEFAULT_FLAGS = AdObject::new,
            TICKER = AdObject::new,
            EXECUTOR = Executors::newCachedThreadPool, VERSION = VersionInfo::new;
}
