// Stand-in for the ad service's scheduled executor factories.
package app.ads;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Index 11 returns the first input's executor in an unconfigurable wrapper; other indexes build an
 * AdObject.
 */
public final class ScheduledExecutorFactory extends StandInFactory {
    public ScheduledExecutorFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        if (this.index == 11) {
            return Executors.unconfigurableScheduledExecutorService((ScheduledExecutorService) values[0]);
        }
        return super.build(values);
    }
}
