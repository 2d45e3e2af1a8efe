// Stand-in for the ad service's settings event factory.
package app.ads;

import java.util.Collections;

public final class SettingsEventFactory extends StandInFactory {
    public SettingsEventFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        return this.index == 9 ? Collections.singletonList(super.build(values)) : super.build(values);
    }
}
