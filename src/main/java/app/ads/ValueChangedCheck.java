/*
 * Reports whether a counter has moved. invoke returns true when the holder's current counter
 * differs from the value captured at construction; for example, expected 4 with counter 5 gives
 * true.
 */
package app.ads;

import kotlin.jvm.functions.Function0;

public final class ValueChangedCheck implements Function0 {

    public final int expected;
    public final CounterHolder holder;

    public ValueChangedCheck(int expected, CounterHolder holder) {
        this.expected = expected;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return this.expected != this.holder.counter.get();
    }
}
