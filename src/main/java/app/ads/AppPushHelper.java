/*
 * Gathers small static string, map and hash helpers together with one instance that serves several
 * single-method callbacks. Those callbacks are device-type detection from system features, a
 * scene-transition notification, a task continuation, a window-insets listener and a
 * topic-subscription completion listener. The instance methods keep no shared state, so one object
 * can be registered for any of these roles.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.dorletec.template.SplashActivity;
import com.dorletec.template.WebViewActivity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

import kotlin.text.StringsKt;

public final class AppPushHelper implements DeviceTypeProvider, OnApplyWindowInsetsListener, Continuation, SceneTransition.Notification, OnCompleteListener {
    /**
     * Adds the string's hashCode to the running hash and then multiplies by factor, so calls can
     * be chained. For hash 1, factor 31 and a string whose hashCode is 2, the result is (2 + 1) *
     * 31 = 93. Overflow wraps silently in int arithmetic.
     */
    public static int mixStringHash(int hash, int factor, String s) {
        return (s.hashCode() + hash) * factor;
    }

    public static int mixLongHash(int hash, long value, int factor) {
        return (Long.hashCode(value) + hash) * factor;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Appends into the caller's builder in place, so the builder still holds the added text after
     * the returned snapshot.
     */
    public static String appendLong(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendLabeledInts(StringBuilder builder, String label, int value, String secondLabel, int secondValue) {
        builder.append(label);
        builder.append(value);
        builder.append(secondLabel);
        builder.append(secondValue);
        return builder.toString();
    }

    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static StringBuilder builderWithInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder builderOf(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * Returns a new mutable one-entry map; SchemaRegistrar nests these to build its tag
     * description.
     */
    public static HashMap mapOf(Class key, ClassBinding result) {
        HashMap hashMap = new HashMap();
        hashMap.put(key, result);
        return hashMap;
    }

    @Override
    public String deviceType(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEVISION)) {
            return "tv";
        } else if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            return "watch";
        } else if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) {
            return "auto";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_EMBEDDED)) {
            return "embedded";
        }
        return "";
    }

    @Override
    public void onCallback(SceneTransition.Listener listener, SceneTransition transition, boolean reversed) {
        listener.onEnd(transition);
    }

    @Override
    public Object then(Task task) {
        // Ignores the task and always yields the boxed integer 403.
        return Integer.valueOf(403);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat snapshot) {
        boolean ALLOW_WEBVIEW_DEBUGGING = WebViewActivity.ALLOW_WEBVIEW_DEBUGGING;
        KotlinChecks.requireParam(view, "v");
        // Pads the view by the insets for the given type mask and returns the same snapshot, so
        // nothing is consumed here.
        Insets insets = snapshot.getInsets(647);
        KotlinChecks.requireValue(insets, "getInsets(...)");
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return snapshot;
    }

    @Override
    public void onComplete(Task task) {
        int splashState = SplashActivity.splashState;
        KotlinChecks.requireParam(task, "task");
        if (task.isSuccessful()) {
            Log.w("OrbitPush", "topic subscribe ok");
        } else {
            // A null exception or a null message becomes the empty string, so the contains check
            // below cannot throw.
            Throwable error = task.getException();
            String m = error != null ? error.getMessage() : null;
            if (m == null) {
                m = "";
            }
            // The match is case-sensitive. Only this marker gets the long explanatory log; every
            // other failure logs its message after a fixed prefix.
            if (StringsKt.contains(m, "TOO_MANY_REGISTRATIONS", false)) {
                Log.w("OrbitPush", "topic subscribe refused: this DEVICE hit Android's FCM registration cap (~100 apps). Push cannot arrive here until slots free up — uninstall test apps, or clear a test app's DATA (a reboot does not help: registrations are persistent by design). Nothing is wrong with this app or its server; it retries on every launch.");
            } else {
                Log.w("OrbitPush", "topic subscribe failed: ".concat(m));
            }
        }
    }
}
