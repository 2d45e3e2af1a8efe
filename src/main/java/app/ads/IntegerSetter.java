/*
 * Pushes its stored int, 0 by default, into each accepted object; that object must be an IntTarget
 * or the cast fails.
 */
package app.ads;

public final class IntegerSetter implements ValueConsumer {
    public int value;

    public IntegerSetter(int value) {
        this.value = value;
    }

    public IntegerSetter() {
    }

    @Override
    public void accept(Object object) {
        ((IntTarget) object).setValue(value);
    }
}
