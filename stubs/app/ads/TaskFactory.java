// Stand-in for the ad service's task factory.
package app.ads;

import java.util.Collections;

/**
 * Index 12 returns the built AdObject in an immutable one-element list.
 */
public final class TaskFactory extends StandInFactory {
    public TaskFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        return this.index == 12 ? Collections.singletonList(super.build(values)) : super.build(values);
    }
}
