// Stand-in for the ad service's stage listener factory.
package app.ads;

import java.util.Collections;

public final class StageListenerFactory extends StandInFactory {
    public StageListenerFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        return this.index == 6 ? Collections.singletonList(super.build(values)) : super.build(values);
    }
}
