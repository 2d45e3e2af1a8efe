package app.ads;

/**
 * A message with one int value. Its default instance is the empty message; builders copy it
 * before they write.
 */
public final class CounterMessage {
    private static final CounterMessage DEFAULT_INSTANCE = new CounterMessage();
    private int value;

    public static CounterBuilder newBuilder() {
        return new CounterBuilder(DEFAULT_INSTANCE);
    }

    public static CounterMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
