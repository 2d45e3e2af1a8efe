package app.ads;

import android.util.Base64;
import android.util.Base64OutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

/**
 * Takes the waiting heartbeats out of the tracker's storage and gives them as {"heartbeats":[...]}, gzipped and
 * in URL-safe Base64 so that it fits a header; "" when none wait.
 */
public final class SignalCallable implements Callable<String> {
    private final UsageTracker tracker;

    public SignalCallable(UsageTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public String call() throws Exception {
        JSONArray heartbeats;
        synchronized (tracker) {
            heartbeats = tracker.storage.get().takeHeartbeats();
        }
        if (heartbeats.length() == 0) {
            return "";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (OutputStream out = new GZIPOutputStream(
                new Base64OutputStream(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING))) {
            out.write(new JSONObject().put("heartbeats", heartbeats).toString().getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toString("UTF-8");
    }
}
