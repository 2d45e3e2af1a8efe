// Stand-in for the ad service's config list factory.
package app.ads;

import java.util.Collections;

public final class ConfigListFactory extends StandInFactory {
    public ConfigListFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        return Collections.singletonList(super.build(values));
    }
}
