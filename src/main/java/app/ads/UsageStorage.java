package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Usage dates in preferences: "last-used-date" is the day the daily record last counted, and each other key
 * is a user agent holding the days (UTC, yyyy-MM-dd) whose heartbeats wait for the next signal.
 */
public final class UsageStorage {
    private static final String LAST_USED_DATE = "last-used-date";

    public final SharedPreferences preferences;

    public UsageStorage(Context context, String name) {
        this.preferences = context.getSharedPreferences("usage-storage-" + name, Context.MODE_PRIVATE);
    }

    /** True when the daily record has not counted the day of {@code now} yet. */
    public synchronized boolean shouldRecord(long now) {
        return !formatDate(now).equals(preferences.getString(LAST_USED_DATE, null));
    }

    public String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** The daily record now counts {@code date}, so no waiting heartbeat may count it again. */
    public synchronized void updateDate(String date) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set && ((Set<?>) entry.getValue()).contains(date)) {
                Set<String> dates = new HashSet<>(preferences.getStringSet(entry.getKey(), Collections.emptySet()));
                dates.remove(date);
                editor.putStringSet(entry.getKey(), dates);
            }
        }
        editor.commit();
    }

    /** Keeps the day of {@code now} for {@code userAgent}, unless the daily record counted that day already. */
    public synchronized void storeHeartbeat(long now, String userAgent) {
        String date = formatDate(now);
        if (date.equals(preferences.getString(LAST_USED_DATE, null))) {
            return;
        }
        Set<String> dates = new HashSet<>(preferences.getStringSet(userAgent, Collections.emptySet()));
        if (dates.add(date)) {
            preferences.edit().putStringSet(userAgent, dates).commit();
        }
    }

    /** Removes and returns the waiting heartbeats as [{"agent":..., "dates":[...]}], agents without days left out. */
    public synchronized JSONArray takeHeartbeats() throws JSONException {
        JSONArray heartbeats = new JSONArray();
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                Set<?> dates = (Set<?>) entry.getValue();
                if (!dates.isEmpty()) {
                    heartbeats.put(new JSONObject().put("agent", entry.getKey()).put("dates", new JSONArray(dates)));
                }
                editor.remove(entry.getKey());
            }
        }
        editor.commit();
        return heartbeats;
    }
}
