// Stand-in for the ad service's config listener factory.
package app.ads;

import java.util.Collections;

public final class ConfigListenerFactory extends StandInFactory {
    public ConfigListenerFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        return Collections.singletonList(super.build(values));
    }
}
