/*
 * Checks the tracker's daily usage records and its heartbeat header: recordUsage returns 3 for the
 * first record of a day and 1 for a repeat, sendHeartbeat stores through the given executor, and
 * getHeartBeatsHeader returns and then clears a compressed JSON signal, or an empty string while
 * the user is locked.
 */
package app.ads;

import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.UserManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UsageTrackerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each test passes its own name, the agent supplier yields app/1, and the executor decides
     * when submitted work runs: either a list that only collects it, or inline.
     */
    private UsageTracker tracker(String name, Executor executor) {
        return new UsageTracker(context, name, Collections.singleton(new HeartBeatConsumer() { }),
                () -> () -> "app/1", executor);
    }

    @Test
    public void recordsTheDayOnceAndStaysEmptyWhileLocked() {
        List<Runnable> submitted = new ArrayList<>();
        UsageTracker tracker = tracker("locked", submitted::add);
        assertEquals(3, tracker.recordUsage());
        assertEquals(1, tracker.recordUsage());
        // With the user locked, the header stays empty and sendHeartbeat submits nothing to the
        // executor.
        shadowOf(context.getSystemService(UserManager.class)).setUserUnlocked(false);
        assertEquals("", tracker.getHeartBeatsHeader().getResult());
        tracker.sendHeartbeat();
        assertTrue(submitted.isEmpty());
    }

    @Test
    public void heartbeatGoesOutInOneSignalUnlessTheDayWasRecorded() throws Exception {
        UsageTracker tracker = tracker("unlocked", Runnable::run);
        tracker.sendHeartbeat();
        String signal = tracker.getHeartBeatsHeader().getResult();
        // The header is URL-safe Base64 over gzip over UTF-8 JSON, so decoding peels those three
        // layers off in reverse order.
        byte[] json = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(signal, Base64.URL_SAFE))).readAllBytes();
        JSONObject beat = new JSONObject(new String(json, "UTF-8")).getJSONArray("heartbeats").getJSONObject(0);
        assertEquals("app/1", beat.getString("agent"));
        String today = tracker.storage.get().formatDate(System.currentTimeMillis());
        assertEquals(today, beat.getJSONArray("dates").getString(0));
        // A second read is empty because reading the header takes the stored beats out.
        assertEquals("", tracker.getHeartBeatsHeader().getResult());

        tracker.sendHeartbeat();
        assertEquals(3, tracker.recordUsage());
        tracker.sendHeartbeat();
        assertEquals("", tracker.getHeartBeatsHeader().getResult());
    }
}
