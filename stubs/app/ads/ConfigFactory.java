// Stand-in for the ad service's config factory.
package app.ads;

import java.util.Collections;

public final class ConfigFactory extends StandInFactory {
    public ConfigFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        return this.index == 8 ? Collections.singletonList(super.build(values)) : super.build(values);
    }
}
