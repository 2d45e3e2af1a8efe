/*
 * Tracks daily app usage in stored preferences and queues heartbeat work on an executor for
 * registered consumers. recordUsage asks the storage whether a record is due. If it is, the
 * formatted current date is saved under "last-used-date" and 3 is returned; otherwise it returns
 * 1. Header building and heartbeat sending are both skipped until the user is unlocked.
 */
package app.ads;

import android.content.Context;

import androidx.core.os.UserManagerCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.heartbeatinfo.HeartBeatController;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Set;
import java.util.concurrent.Executor;

public final class UsageTracker implements HeartBeatController, UsageRecorder {
    public final UsageStoreProvider storage;
    public final Set<HeartBeatConsumer> consumers;
    public final Executor executor;
    public final Provider<UserAgentPublisher> userAgentProvider;
    public final Context context;

    public UsageTracker(Context context, String name, Set<HeartBeatConsumer> consumers, Provider<UserAgentPublisher> userAgentProvider, Executor executor) {
        // Each tracker creates its own storage provider from the context and name.
        UsageStoreProvider provider = new UsageStoreProvider(context, name);
        this.storage = provider;
        this.consumers = consumers;
        this.executor = executor;
        this.userAgentProvider = userAgentProvider;
        this.context = context;
    }

    @Override
    public final Task<String> getHeartBeatsHeader() {
        if (!UserManagerCompat.isUserUnlocked(this.context)) {
            // Before the user unlocks, an empty header comes back at once instead of queuing work
            // on the executor.
            return Tasks.forResult("");
        }
        return Tasks.call(this.executor, new SignalCallable(this));
    }

    @Override
    public final synchronized int recordUsage() {
        long timeInMillis = System.currentTimeMillis();
        UsageStorage usageStorage = this.storage.get();
        boolean shouldRecord;
        synchronized (usageStorage) {
            shouldRecord = usageStorage.shouldRecord(timeInMillis);
        }
        if (shouldRecord) {
            synchronized (usageStorage) {
                String date = usageStorage.formatDate(System.currentTimeMillis());
                // commit() writes synchronously, so the date is persisted before updateDate runs
                // and the method returns.
                usageStorage.preferences.edit().putString("last-used-date", date).commit();
                usageStorage.updateDate(date);
            }
            return 3;
        }
        return 1;
    }

    public final void sendHeartbeat() {
        // With no consumers, or with a locked user, no heartbeat work is queued, and none of the
        // created tasks is kept.
        long size = this.consumers.size();

        if (size <= 0) {
            Tasks.forResult(null);
        } else if (!UserManagerCompat.isUserUnlocked(this.context)) {
            Tasks.forResult(null);
        } else {
            Tasks.call(this.executor, new HeartbeatCallable(this));
        }
    }

    public UsageTracker() {
        throw null;
    }
}
