// Stand-in for the ad service's emitter provider factory.
package app.ads;

import java.util.Collections;

public final class EmitterProviderFactory extends StandInFactory {
    public EmitterProviderFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        return this.index == 8 ? Collections.singletonList(super.build(values)) : super.build(values);
    }
}
