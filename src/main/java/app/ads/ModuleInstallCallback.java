/*
 * Handles a failed module install by detaching the install listener and reporting the error once
 * through the bridge's callback. The BooleanRef passed in acts as a once-only guard, so a report
 * is skipped when any holder of the same ref has already set it. Checked exceptions from building
 * the JSON escape unwrapped through rethrow.
 */
package app.ads;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Ref;
import org.json.JSONObject;

public final class ModuleInstallCallback implements OnFailureListener {
    public final ModuleInstaller installer;
    public final InstallListener listener;
    public final com.dorletec.template.ModuleBridge bridge;
    public final JSONObject payload;
    public final Ref.BooleanRef state;

    public ModuleInstallCallback(ModuleInstaller installer, InstallListener listener, com.dorletec.template.ModuleBridge bridge, JSONObject payload, Ref.BooleanRef state) {
        this.installer = installer;
        this.listener = listener;
        this.bridge = bridge;
        this.payload = payload;
        this.state = state;
    }

    @Override
    public final void onFailure(final Exception e) {
        try {
            // The listener is unregistered before the guard is checked, so it is detached even
            // when the error was already reported.
            installer.unregisterListener(listener);
            if (!state.element) {
                state.element = true;
                ResultCallback callback = bridge.callback;
                String msg = e.getMessage();
                // A failure without a message is reported as "failed: module install".
                if (msg == null) {
                    msg = "module install";
                }
                // JSONObject.put returns the same object it mutates, so the caller's payload
                // carries the error key afterwards.
                JSONObject resp = payload.put("error", "failed: ".concat(msg));
                KotlinChecks.requireValue(resp, "put(...)");
                callback.invoke(resp);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
