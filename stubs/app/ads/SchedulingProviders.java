// Stand-in for the ad service's scheduling providers (shared constant providers).
package app.ads;

import java.util.concurrent.Executors;

public final class SchedulingProviders {
    public static final ValueProvider QUEUE = AdObject::new,
            REGISTRY = AdObject::new,
            TIMER = AdObject::new,
            SCHEDULER = Executors::newSingleThreadScheduledExecutor;
}
