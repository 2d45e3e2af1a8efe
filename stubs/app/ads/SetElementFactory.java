// Stand-in for the ad service's set element factories (elements for a provider set).
package app.ads;

import java.util.Arrays;

public final class SetElementFactory extends StandInFactory {
    public SetElementFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        return Arrays.asList(values);
    }
}
