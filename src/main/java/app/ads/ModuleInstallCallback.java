package app.ads;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Ref;
import org.json.JSONObject;

public final class ModuleInstallCallback implements OnFailureListener {
    public final ModuleInstaller installTask;
    public final InstallListener moduleRequest;
    public final com.dorletec.template.ModuleBridge callbackHolder;
    public final JSONObject payload;
    public final Ref.BooleanRef state;

    public ModuleInstallCallback(ModuleInstaller installTask, InstallListener moduleRequest, com.dorletec.template.ModuleBridge callbackHolder, JSONObject payload, Ref.BooleanRef state) {
        this.installTask = installTask;
        this.moduleRequest = moduleRequest;
        this.callbackHolder = callbackHolder;
        this.payload = payload;
        this.state = state;
    }

    @Override
    public final void onFailure(final Exception e) {
        try {
            // The listener is removed before reporting, even when another path already reported.
            installTask.unregisterListener(moduleRequest);
            // done stops a second report, so only the first completion sends the error.
            if (!state.element) {
                state.element = true;
                ResultCallback b = callbackHolder.callback;
                String msg = e.getMessage();
                // A null message gives "failed: module install".
                if (msg == null) {
                    msg = "module install";
                }
                // put can throw JSONException, a checked exception, which the catch below passes
                // on unchanged.
                JSONObject resp = payload.put("error", "failed: ".concat(msg));
                KotlinChecks.requireValue(resp, "put(...)");
                b.invoke(resp);
            }
        } catch (Throwable thrown) {
            // rethrow always throws. Its return type only lets this line be written as a throw
            // statement.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
