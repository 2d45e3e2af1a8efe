/*
 * Base for a media source that owns child sources keyed by id and passes lifecycle calls on to all
 * of them. addSource stores each child with its own caller and event forwarder, attaches that
 * forwarder on the handler, and prepares the child with the shared clock and player key. A child
 * added while no caller is enabled is disabled right away. The enable, disable, release and
 * error-check methods loop over every registration, and release also detaches the listeners and
 * empties the map. Subclasses supply refresh handling and period id mapping.
 */
package app.ads;

import android.os.Handler;

import java.util.HashMap;

public abstract class CompositeSource
        extends BaseSource {
    /**
     * Maps each child id to its source, caller and forwarder; every lifecycle method loops over
     * it.
     */
    public final HashMap<Object, ChildSourceEntry> registrations = new HashMap<>();

    /**
     * Must be set before addSource, because a null handler throws at the getClass call.
     */
    public Handler handler;

    /**
     * Passed unchanged to the prepare call of every child.
     */
    public TransferObserver clock;

    public void onSourceEvent(final Object e) {}

    public abstract void onChildSourceInfoRefreshed(final Object id, final BaseSource source, final SourceTimeline sourceTimeline);

    public abstract PeriodId mapPeriodId(final Object obj, final PeriodId periodId);

    public void onSourceProgress(final Object obj, final long n) {}

    @Override
    public final void enableInternal() {
        final HashMap<Object, ChildSourceEntry> registrations = this.registrations;
        for (final ChildSourceEntry entry : registrations.values()) {
            entry.source.enable(entry.caller);
        }
    }

    @Override
    public final void disableInternal() {
        final HashMap<Object, ChildSourceEntry> registrations = this.registrations;
        for (final ChildSourceEntry entry : registrations.values()) {
            entry.source.disable(entry.caller);
        }
    }

    @Override
    public void releaseSourceInternal() {
        final HashMap<Object, ChildSourceEntry> registrations = this.registrations;
        for (final ChildSourceEntry entry : registrations.values()) {
            entry.source.releaseSource(entry.caller);
            entry.source.removeEventListener(entry.eventForwarder);
            entry.source.removeDrmEventListener(entry.eventForwarder);
        }
        // Clearing after the loop means later addSource calls can reuse the same ids.
        registrations.clear();
    }

    @Override
    public void checkSourceErrors() {
        final HashMap<Object, ChildSourceEntry> registrations = this.registrations;
        for (final ChildSourceEntry entry : registrations.values()) {
            entry.source.checkSourceErrors();
        }
    }

    public final void addSource(
            final Integer id,
            final MediaSourceApi source) {
        final HashMap<Object, ChildSourceEntry> registrations = this.registrations;
        // A duplicate id fails this check before any caller, forwarder or listener is created.
        KotlinChecks.checkArgument(!registrations.containsKey(id));
        final ChildCaller caller = new ChildCaller(this, id);
        final ChildEventForwarder forwarder = new ChildEventForwarder(this, id);
        registrations.put(id, new ChildSourceEntry(source, caller, forwarder));
        final Handler handler = this.handler;
        handler.getClass();
        source.addEventListener(handler, forwarder);
        final Handler handler2 = this.handler;
        handler2.getClass();
        source.addDrmEventListener(handler2, forwarder);
        final TransferObserver clock = this.clock;
        final PlayerKey playerKey = this.playerKey;
        // The player key must already be set; getClass throws a NullPointerException early if it
        // is null.
        playerKey.getClass();
        // Listeners are attached before prepare, so anything the child reports while preparing
        // goes through the forwarder.
        source.prepare(caller, clock, playerKey);
        // a source added while nothing is enabled starts disabled
        if (enabledCallers.isEmpty()) {
            source.disable(caller);
        }
    }
}
