// Stand-in for the ad service's indexed triple factories.
package app.ads;

import java.util.Collections;

public final class IndexedTripleFactory extends StandInFactory {
    public IndexedTripleFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        return this.index == 1 ? Collections.singletonList(super.build(values)) : super.build(values);
    }
}
