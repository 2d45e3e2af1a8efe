// Stand-in for the ad service's thread listener factory.
package app.ads;

import java.util.Collections;

public final class ThreadListenerFactory extends StandInFactory {
    public ThreadListenerFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        return this.index == 10 ? Collections.singletonList(super.build(values)) : super.build(values);
    }
}
