/*
 * DeferredCall is a Runnable whose first constructor argument chooses one of eight kinds, 0 to 7.
 * Each kind calls a different target with the given object: a bidding manager, a pending
 * registration, an auth request handler, an event source, FirebaseMessaging, a file download
 * callback, the privacy screen plugin and the status bar plugin. The tests observe the effects
 * through the seen list, through task results, and through Robolectric state: window flags, system
 * UI visibility and media scanner paths.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.capacitorjs.plugins.filesystem.DownloadFileCallback;
import com.capacitorjs.plugins.filesystem.FilesystemPlugin;
import com.capacitorjs.plugins.privacyscreen.PrivacyScreenPlugin;
import com.capacitorjs.plugins.statusbar.StatusBarPlugin;
import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class DeferredCallTest {
    /**
     * One real activity per test instance, set up by Robolectric, gives the plugins a window they
     * can change.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void runsEachKindAgainstItsTarget() throws Exception {
        // Kind 0 passes the string to the manager, whose callback records it as the first entry of
        // seen.
        new DeferredCall(0, new BiddingBaseManager(seen::add), "bid").run();
        PendingRegistration registration = new PendingRegistration();
        RegistrationResult registered = new RegistrationResult();
        // Kind 1 completes the registration's task with the result object and adds nothing to
        // seen.
        new DeferredCall(1, registration, registered).run();
        assertSame(registered, registration.result.getTask().getResult());
        // Kind 2 turns the JSONException into an ErrorResult with code value 0 and the exception's
        // message, then hands it to the handler.
        new DeferredCall(2, new AuthRequestHandler(seen::add), new JSONException("bad reply")).run();
        ErrorResult error = (ErrorResult) seen.get(1);
        assertEquals(0, error.code.value);
        assertEquals("bad reply", error.message);
        ErrorEvent event = new ErrorEvent();
        new DeferredCall(3, new EventSource(seen::add), event).run();
        assertEquals(List.of("bid", error, event), seen);
        // Kind 4 is run through fetchToken, on a worker thread.
        assertEquals("fcm", fetchToken(Tasks.forResult("fcm")).getResult());

        JSObject written = file("/sdcard/Documents/a.txt");
        // Kind 5 with a legacy implementation and the DOCUMENTS directory sends the written path
        // to the media scanner and resolves the call with the file object.
        new DeferredCall(5, fileWrite("DOCUMENTS", true), written).run();
        assertEquals(Set.of("/sdcard/Documents/a.txt"), ShadowMediaScannerConnection.getSavedPaths());
        new DeferredCall(6, new PrivacyScreenPlugin(activity), new PluginCall(seen::add)).run();
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        new DeferredCall(7, new StatusBarPlugin(activity), new PluginCall(seen::add)).run();
        assertNotEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        // seen ends with six entries: "bid", the error, the event, the file object resolved by
        // kind 5 at index three, and one entry each from the PluginCalls of kinds 6 and 7.
        assertSame(written, seen.get(3));
        assertEquals(6, seen.size());
    }

    @Test
    public void scanOnlyForLegacyPublicDirsAndTokenFailureGoesToTask() throws Exception {
        // Of these three writes, only EXTERNAL_STORAGE with a legacy implementation is scanned.
        // DATA with a legacy implementation is not scanned, and DOCUMENTS without one is not
        // scanned either.
        new DeferredCall(5, fileWrite("EXTERNAL_STORAGE", true), file("/sdcard/b")).run();
        new DeferredCall(5, fileWrite("DATA", true), file("/data/c")).run();
        new DeferredCall(5, fileWrite("DOCUMENTS", false), file("/sdcard/d")).run();
        assertEquals(Set.of("/sdcard/b"), ShadowMediaScannerConnection.getSavedPaths());
        // Each of the three writes still resolves its call, whether or not a scan happened.
        assertEquals(3, seen.size());

        IOException failure = new IOException("offline");
        // A failed token task reaches the returned task as an exception whose cause is the
        // original IOException.
        assertSame(failure, fetchToken(Tasks.forException(failure)).getException().getCause());
    }

    private static JSObject file(String path) throws JSONException {
        JSObject file = new JSObject();
        file.put("path", path);
        return file;
    }

    /**
     * A non-null legacyImplementation, of any kind, turns on the legacy path; null turns it off.
     */
    private DownloadFileCallback fileWrite(String directory, boolean legacy) {
        FilesystemPlugin plugin = new FilesystemPlugin(activity);
        plugin.legacyImplementation = legacy ? new Object() : null;
        return new DownloadFileCallback(plugin, directory, new PluginCall(seen::add));
    }

    /** Kind 4 off the main thread; the FirebaseMessaging's instance id answers {@code token}. */
    private static Task<Object> fetchToken(Task<String> token) throws Exception {
        // The app name comes from nanoTime, so calling this twice does not collide with an app
        // name that is already registered.
        FirebaseApp app = FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(),
                new FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("k").build(),
                "app" + System.nanoTime());
        // The proxy answers getTokenTask with the given task and returns null for every other
        // method.
        Object iid = Proxy.newProxyInstance(DeferredCallTest.class.getClassLoader(),
                new Class<?>[] {FirebaseInstanceIdInternal.class},
                (proxy, method, args) -> method.getName().equals("getTokenTask") ? token : null);
        // This executor drops every job, so FirebaseMessaging's own background work never runs
        // during the test.
        Executor idle = runnable -> { };
        FirebaseMessaging messaging = null;
        // Picks the nine-parameter constructor and passes null for the parts the token fetch does
        // not use.
        for (Constructor<?> c : FirebaseMessaging.class.getDeclaredConstructors()) {
            if (c.getParameterCount() == 9) {
                c.setAccessible(true);
                messaging = (FirebaseMessaging) c.newInstance(app, iid, null, null, null, null, idle, idle, idle);
            }
        }
        TaskCompletionSource<Object> task = new TaskCompletionSource<>();
        // Kind 4 runs on a separate thread, and join waits for it, so the task has been settled
        // when it is returned.
        Thread worker = new Thread(new DeferredCall(4, messaging, task));
        worker.start();
        worker.join();
        return task.getTask();
    }
}
