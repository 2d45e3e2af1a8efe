// Stand-in base for the ad service's factories, sources and providers that the ad graphs wire.
package app.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the inputs a graph hands over, and the int among them as the index that selects what to
 * build. Nothing is resolved while a graph is built: get() takes the value of each provider input
 * and builds from those values.
 */
public class StandInFactory implements ValueProvider {
    public final int index;
    public final Object[] inputs;

    public StandInFactory(Object... arguments) {
        List<Object> inputs = new ArrayList<>(arguments.length);
        int index = -1;
        for (Object argument : arguments) {
            if (argument instanceof Integer && index < 0) {
                index = (Integer) argument;
            } else {
                inputs.add(argument);
            }
        }
        this.index = index;
        this.inputs = inputs.toArray();
    }

    @Override
    public Object get() {
        Object[] values = this.inputs.clone();
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof ValueProvider) {
                values[i] = ((ValueProvider) values[i]).get();
            }
        }
        return build(values);
    }

    protected Object build(Object[] values) {
        return new AdObject(values);
    }
}
