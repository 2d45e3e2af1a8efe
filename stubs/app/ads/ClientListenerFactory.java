// Stand-in for the ad service's client listener factory.
package app.ads;

import java.util.Collections;

public final class ClientListenerFactory extends StandInFactory {
    public ClientListenerFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        return this.index == 9 ? Collections.singletonList(super.build(values)) : super.build(values);
    }
}
