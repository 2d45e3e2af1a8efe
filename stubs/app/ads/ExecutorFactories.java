// Stand-in for the ad service's executor factories.
package app.ads;

import java.util.Collections;

public final class ExecutorFactories extends StandInFactory {
    public ExecutorFactories(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        return this.index == 8 ? Collections.singletonList(super.build(values)) : super.build(values);
    }
}
