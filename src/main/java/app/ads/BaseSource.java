/*
 * Tracks which callers have prepared a media source and which have it enabled. The subclass's
 * enableInternal and disableInternal run only when the enabled set goes from empty to non-empty
 * and back, and releaseSourceInternal runs when the last caller leaves. callers holds every
 * prepared caller in order, and enabledCallers holds those enabled now. The listener maps are
 * keyed by forwarder, so adding a forwarder again replaces its handler.
 */
package app.ads;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The caller bookkeeping of a media source. Its first prepare leaves it enabled for that caller; it is enabled
 * while any caller has it enabled, and released when its last caller releases it.
 */
public abstract class BaseSource implements MediaSourceApi {
    public final ArrayList<ChildCaller> callers = new ArrayList<>();
    public final HashSet<ChildCaller> enabledCallers = new HashSet<>();
    public final HashMap<ChildEventForwarder, Handler> eventListeners = new HashMap<>();
    public final HashMap<ChildEventForwarder, Handler> drmEventListeners = new HashMap<>();
    public PlayerKey playerKey;

    public abstract void enableInternal();

    public abstract void disableInternal();

    public abstract void releaseSourceInternal();

    /** Hands the source's timeline to each of its callers. */
    public final void refreshSourceInfo(SourceTimeline timeline) {
        for (ChildCaller caller : callers) {
            caller.onSourceInfoRefreshed(this, timeline);
        }
    }

    @Override
    public final void prepare(ChildCaller caller, TransferObserver transferObserver, PlayerKey playerKey) {
        // Each prepare overwrites the key, so it holds the latest caller's.
        this.playerKey = playerKey;
        callers.add(caller);
        // The first caller joins the enabled set without enableInternal. A later caller goes
        // through enable, so if the first was disabled, enableInternal runs then.
        if (callers.size() == 1) {
            enabledCallers.add(caller);
        } else {
            enable(caller);
        }
    }

    @Override
    public final void enable(ChildCaller caller) {
        // Membership is a set, so enabling a caller twice adds nothing.
        boolean wasDisabled = enabledCallers.isEmpty();
        enabledCallers.add(caller);
        if (wasDisabled) {
            enableInternal();
        }
    }

    @Override
    public final void disable(ChildCaller caller) {
        boolean wasEnabled = !enabledCallers.isEmpty();
        enabledCallers.remove(caller);
        // Only a removal that empties the set calls disableInternal. Removing an absent caller, or
        // removing from an empty set, does nothing.
        if (wasEnabled && enabledCallers.isEmpty()) {
            disableInternal();
        }
    }

    @Override
    public final void releaseSource(ChildCaller caller) {
        callers.remove(caller);
        // While callers remain, the leaving one is only disabled. When none are left, the key and
        // enabled set are cleared and releaseSourceInternal runs, without disableInternal.
        if (!callers.isEmpty()) {
            disable(caller);
            return;
        }
        playerKey = null;
        enabledCallers.clear();
        releaseSourceInternal();
    }

    @Override
    public final void addEventListener(Handler handler, ChildEventForwarder listener) {
        eventListeners.put(listener, handler);
    }

    @Override
    public final void removeEventListener(ChildEventForwarder listener) {
        eventListeners.remove(listener);
    }

    @Override
    public final void addDrmEventListener(Handler handler, ChildEventForwarder listener) {
        drmEventListeners.put(listener, handler);
    }

    @Override
    public final void removeDrmEventListener(ChildEventForwarder listener) {
        drmEventListeners.remove(listener);
    }
}
