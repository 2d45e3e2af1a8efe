package com.dorletec.template;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/** The app's settings, read once per process from the asset {@code app_config.json}. */
public final class AppConfig {
    private static volatile AppConfig loaded;

    /** Base address of the push server, which receives the cancel reports. */
    public String pushServer;

    /** The page the main screen opens, shipped in the app's assets. */
    public String startPage;

    /** The push topic the app subscribes to at each start ("" subscribes to none). */
    public String pushTopic;

    /** Whether the page's catalog and purchase calls go to the store. */
    public boolean billingEnabled;

    /** The Firebase project the push service registers with (the shipped values are local placeholders). */
    public String firebaseAppId;
    public String firebaseProjectId;
    public String firebaseApiKey;

    private AppConfig(JSONObject json) {
        pushServer = json.optString("pushServer", "");
        startPage = json.optString("startPage", "file:///android_asset/index.html");
        pushTopic = json.optString("pushTopic", "");
        billingEnabled = json.optBoolean("billingEnabled", false);
        JSONObject firebase = json.optJSONObject("firebase");
        if (firebase == null) {
            firebase = new JSONObject();
        }
        firebaseAppId = firebase.optString("appId", "");
        firebaseProjectId = firebase.optString("projectId", "");
        firebaseApiKey = firebase.optString("apiKey", "");
    }

    public static AppConfig load(Context context) {
        AppConfig config = loaded;
        if (config == null) {
            synchronized (AppConfig.class) {
                if (loaded == null) {
                    loaded = new AppConfig(read(context));
                }
                config = loaded;
            }
        }
        return config;
    }

    private static JSONObject read(Context context) {
        try (InputStream in = context.getAssets().open("app_config.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.w("AppConfig", "app_config.json not read: " + e.getMessage());
            return new JSONObject();
        }
    }
}
