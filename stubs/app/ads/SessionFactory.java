// Stand-in for the ad service's session factory.
package app.ads;

import java.util.Collections;

/**
 * Index 9 returns the built AdObject in an immutable one-element list.
 */
public final class SessionFactory extends StandInFactory {
    public SessionFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        return this.index == 9 ? Collections.singletonList(super.build(values)) : super.build(values);
    }
}
