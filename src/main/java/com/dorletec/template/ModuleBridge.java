package com.dorletec.template;

import android.webkit.WebView;

import app.ads.InstallListener;
import app.ads.ModuleInstallCallback;
import app.ads.ModuleInstaller;
import app.ads.ResultCallback;

import kotlin.jvm.internal.Ref;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The page's optional-module install. The page gets its request back, with {@code "installed": true} or with
 * {@code "error"}, once, as the {@code appmint:module} event.
 */
public final class ModuleBridge {
    public final ResultCallback callback;
    public final ModuleInstaller installer = new ModuleInstaller();

    public ModuleBridge(WebView webView) {
        callback = reply -> webView.evaluateJavascript(
                "window.dispatchEvent(new CustomEvent('appmint:module',{detail:" + reply + "}))", null);
    }

    /** Page call: install the optional modules; requestJson is a JSON object echoed in the answer. */
    public void install(String requestJson) throws JSONException {
        JSONObject payload = new JSONObject(requestJson);
        Ref.BooleanRef state = new Ref.BooleanRef();
        InstallListener listener = new InstallListener() {
            @Override
            public void onInstallStatusUpdated(int installState) {
                if (installState == ModuleInstaller.STATE_COMPLETED) {
                    installer.unregisterListener(this);
                    installed(payload, state);
                }
            }
        };
        installer.installModules(listener)
                .addOnSuccessListener(already -> {
                    if (already) {
                        installed(payload, state);
                    }
                })
                .addOnFailureListener(new ModuleInstallCallback(installer, listener, this, payload, state));
    }

    private void installed(JSONObject payload, Ref.BooleanRef state) {
        if (!state.element) {
            state.element = true;
            try {
                callback.invoke(payload.put("installed", true));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
