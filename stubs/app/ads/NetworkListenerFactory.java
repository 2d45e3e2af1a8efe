// Stand-in for the ad service's network listener factory.
package app.ads;

import java.util.Collections;

public final class NetworkListenerFactory extends StandInFactory {
    public NetworkListenerFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        return this.index == 1 ? Collections.singletonList(super.build(values)) : super.build(values);
    }
}
