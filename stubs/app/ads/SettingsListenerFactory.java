// Stand-in for the ad service's settings listener factory.
package app.ads;

import java.util.Collections;

public final class SettingsListenerFactory extends StandInFactory {
    public SettingsListenerFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        return this.index == 8 ? Collections.singletonList(super.build(values)) : super.build(values);
    }
}
