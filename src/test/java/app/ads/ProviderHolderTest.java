/*
 * ProviderHolder chooses what to return based on its index, and each index expects a matching
 * source type from which it reads a value. The test walks indices 0 to 7, each with a suitable
 * source, and checks the value that comes back.
 */
package app.ads;

import kotlin.jvm.internal.Ref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProviderHolderTest {
    /**
     * Builds a holder for the source and index and reads it once.
     */
    private static Object value(Object source, int index) {
        return new ProviderHolder(source, index).get();
    }

    @Test
    public void eachCaseGivesItsProvidersValue() {
        ServiceModule module = new ServiceModule(RuntimeEnvironment.getApplication());
        assertSame(module.reference, value(module, 0));
        ProviderSet set = new ProviderSet(Collections.singletonList(InstanceProvider.of("entry")), Collections.EMPTY_LIST);
        // Index 1 turns the provider set into an observer set of its entries, left disabled.
        ObserverSet observers = (ObserverSet) value(set, 1);
        assertEquals(Collections.singleton("entry"), observers.observers);
        assertFalse(observers.enabled);
        assertEquals("config", value(new ConfigHolder("config"), 2));
        Ref.ObjectRef session = new Ref.ObjectRef();
        session.element = new SessionInfo();
        assertSame(session.element, value(session, 3));
        // An empty ObjectRef makes index 3 throw NullPointerException.
        assertThrows(NullPointerException.class, () -> value(new Ref.ObjectRef(), 3));
        // Index 4 yields a timer holder whose inner timer has already been created.
        TimerHolder timer = (TimerHolder) value(new ModuleValueProvider(new TimerSource(), 0), 4);
        assertNotNull(timer.timer.timer);
        assertEquals("result", value(new ResultHolder("result"), 5));
        // Index 6 on an ad request source turns the number into a format name: 3 gives
        // rewarded_interstitial and 1 gives rewarded.
        assertEquals("rewarded_interstitial", value(new AdRequestSource(3), 6));
        assertEquals("rewarded", value(new AdRequestSource(1), 6));
        Bundle extras = new Bundle();
        // Index 7 puts the request's own extras bundle into the signal.
        ExtrasSignal signal = (ExtrasSignal) value(new RequestValueProvider(new AdRequestParams(extras), 6), 7);
        assertSame(extras, signal.extras);
    }
}
