/*
 * Runnable that holds an int selector and two untyped objects. On run it casts them to the types
 * of the selected case and performs one action: a bidding token notice, a registration completion,
 * an auth error callback, an error event dispatch, a messaging token fetch, a download result
 * resolution, enabling the privacy screen or hiding the status bar. A target or argument of the
 * wrong type for its case fails with ClassCastException.
 */
package app.ads;

import android.media.MediaScannerConnection;

import com.capacitorjs.plugins.filesystem.DownloadFileCallback;
import com.capacitorjs.plugins.filesystem.FilesystemPlugin;
import com.capacitorjs.plugins.privacyscreen.PrivacyScreenPlugin;
import com.capacitorjs.plugins.statusbar.StatusBarPlugin;
import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;

import org.json.JSONException;

/** Runs one of several deferred calls; {@code kind} selects which. */
public final class DeferredCall implements Runnable {
  public final int kind;
  public final Object target;
  public final Object argument;

  public DeferredCall(int kind, Object target, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        {
          BiddingBaseManager.notifyTokenReady(
            (BiddingBaseManager) target,
            (String) argument
          );
          return;
        }
      case 1:
        {
          PendingRegistration.complete((PendingRegistration) target, (RegistrationResult) argument);
          return;
        }
      case 2: {
              AuthRequestHandler handler = (AuthRequestHandler) target;
              JSONException e = (JSONException) argument;
              ResultCallback<SuccessResult, FailureInfo> callback = handler.callback;
              // Reports the JSON failure to the handler's callback as an ErrorResult with error
              // code 0 and the exception's message.
              callback.onResult(new ErrorResult(new ErrorCode(0), e.getMessage()));
              return;
          }

      case 3: {
              EventSource source = (EventSource) target;
              ErrorEvent e = (ErrorEvent) argument;
              source.listener().onEvent(e);
              return;
          }

      case 4: {
              FirebaseMessaging messaging = (FirebaseMessaging) target;
              TaskCompletionSource task = (TaskCompletionSource) argument;
              try {
                  // Tasks.await blocks the current thread until the token task finishes.
                  task.setResult(Tasks.await(messaging.getToken()));
              } catch (Exception e) {
                  task.setException(e);
              }
              return;
          }

      case 5: {
              DownloadFileCallback pending = (DownloadFileCallback) target;
              JSObject result = (JSObject) argument;
              FilesystemPlugin plugin = pending.plugin;
              // The saved file is handed to the media scanner only when the legacy implementation
              // exists and the directory is DOCUMENTS or EXTERNAL_STORAGE. The plugin call
              // resolves with the result either way.
              if (plugin.legacyImplementation != null && ("DOCUMENTS".equals(pending.directory) || "EXTERNAL_STORAGE".equals(pending.directory))) {
                  MediaScannerConnection.scanFile(plugin.getContext(), new String[]{result.getString("path")}, null, null);
              }
              pending.call.resolve(result);
              return;
          }

      case 6:
        {
          PrivacyScreenPlugin.enableOnUiThread(
            (PrivacyScreenPlugin) target,
            (PluginCall) argument
          );
          return;
        }

      // Every kind not matched above, not only a single value, runs the status-bar case.
      default:
        {
          StatusBarPlugin.hideOnMainThread(
            (StatusBarPlugin) target,
            (PluginCall) argument
          );
          return;
        }
    }
  }
}
