package app.ads;

import android.content.Context;
import com.google.firebase.inject.Provider;

/** Opens the tracker's UsageStorage on first use (reading preferences may touch the disk). */
public final class UsageStoreProvider implements Provider<UsageStorage> {
    private final Context context;
    private final String name;
    private UsageStorage storage;

    public UsageStoreProvider(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    public synchronized UsageStorage get() {
        if (storage == null) {
            storage = new UsageStorage(context, name);
        }
        return storage;
    }
}
