package app.ads;

import com.google.android.gms.tasks.Task;

/** Gives the usage signal (the stored heartbeats, encoded) to send with a request. */
public interface SignalProvider {
    Task<String> fetchSignal();
}
