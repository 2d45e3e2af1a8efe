/*
 * A ValueProvider that casts its untyped source according to the index on every get, so the
 * source's actual type must match the index chosen at construction or the cast throws
 * ClassCastException.
 */
package app.ads;

import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Set;
import kotlin.jvm.internal.Ref;

public final class ProviderHolder implements ValueProvider {
    public final int index;
    public final Object source;

    public ProviderHolder(Object source, int index) {
        this.index = index;
        this.source = source;
    }

    // The index selects which value is produced from the source.
    @Override
    public final Object get() {
        Object target = this.source;
        switch (this.index) {
            // Returns the module's WeakReference object itself, not the object it refers to.
            case 0:
                WeakReference reference = ((ServiceModule) target).reference;
                KotlinChecks.checkNotNull(reference);
                return reference;
            case 1:
                Set entries = ((ProviderSet) target).get();
                // Wraps the set's entries in an ObserverSet that starts disabled.
                ObserverSet observers = new ObserverSet(entries);
                observers.enabled = false;
                return observers;
            case 2:
                return ((ConfigHolder) target).config;
            case 3:
                // Reads the element of a Kotlin ObjectRef and checks that it is not null.
                SessionInfo session = (SessionInfo) ((Ref.ObjectRef) target).element;
                KotlinChecks.checkNotNull(session);
                return session;
            case 4:
                // Creates a fresh timer on each get, so every call yields a new holder with its
                // own timer.
                AdTimer timer = ((TimerSource) ((ModuleValueProvider) target).source).create();
                TimerWrapper wrapper = new TimerWrapper(timer);
                TimerHolder holder = new TimerHolder();
                holder.timer = wrapper;
                return holder;
            case 5:
                return ((ResultHolder) target).result;
            case 6:
                // A request format type of 3 gives rewarded_interstitial; any other type gives
                // rewarded.
                if (((AdRequestSource) target).request().format.type == 3) {
                    return "rewarded_interstitial";
                }
                return "rewarded";
            default:
                // Any index outside 0 to 6 reaches this branch, which expects a
                // RequestValueProvider over AdRequestParams and wraps its extras Bundle.
                Bundle bundle = ((AdRequestParams) ((RequestValueProvider) target).source).extras;
                return new ExtrasSignal(bundle);
        }
    }
}
