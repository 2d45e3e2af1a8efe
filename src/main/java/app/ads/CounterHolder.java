package app.ads;

import java.util.concurrent.atomic.AtomicInteger;

/** A counter that moves on each change of what it counts. */
public final class CounterHolder {
    public final AtomicInteger counter = new AtomicInteger();
}
