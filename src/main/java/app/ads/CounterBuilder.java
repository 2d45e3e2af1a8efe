package app.ads;

/**
 * Builds a CounterMessage. instance starts as the default instance, and after build() it is the
 * message handed out; copyOnWrite gives the builder its own copy before it writes to either.
 */
public final class CounterBuilder {
    public Object instance;
    private boolean shared = true;

    public CounterBuilder(CounterMessage start) {
        this.instance = start;
    }

    public final void copyOnWrite() {
        if (shared) {
            CounterMessage copy = new CounterMessage();
            copy.setValue(((CounterMessage) instance).getValue());
            instance = copy;
            shared = false;
        }
    }

    public final Object build() {
        shared = true;
        return instance;
    }
}
