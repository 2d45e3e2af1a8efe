/*
 * Exercises small adapter classes against real framework objects. The first test covers an
 * attribute consumer that rejects bad keys and values, an animator listener that clears the bottom
 * bar's animator when the animation ends, and a dialog cancel listener that finishes the activity.
 * The second test covers a native image that takes every property from a remote source and falls
 * back to defaults when each read throws. Robolectric supplies the activity, the main looper and
 * the captured log.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.material.bottomappbar.BottomAppBar;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Attributes;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OutsideFragmentsTest {
    /**
     * Robolectric builds the activity once per test instance; it serves as context for the bar,
     * the dialog and the overlay.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void listenersAndAttributeChecksReachTheirTargets() {
        ResourceAttributeConsumer check = new ResourceAttributeConsumer();
        // Valid keys of both string and long type pass through forEach without throwing.
        Attributes.of(AttributeKey.stringKey("service.name"), "app", AttributeKey.longKey("pid"), 7L).forEach(check);
        // The assertions expect IllegalArgumentException for a 256-character key, a key containing
        // a tab and an empty key, and NullPointerException for a null value.
        assertThrows(IllegalArgumentException.class, () -> check.accept(AttributeKey.stringKey("k".repeat(256)), "v"));
        assertThrows(IllegalArgumentException.class, () -> check.accept(AttributeKey.stringKey("tab\tkey"), "v"));
        assertThrows(IllegalArgumentException.class, () -> check.accept(AttributeKey.stringKey(""), "v"));
        assertThrows(NullPointerException.class, () -> check.accept(AttributeKey.stringKey("k"), null));

        BottomAppBar bar = new BottomAppBar(activity);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // The listener is expected to null this field when the animation ends, so the field is set
        // first to make that clearing visible.
        bar.modeAnimator = animator;
        animator.addListener(new BottomBarAnimatorListener(bar));
        animator.start();
        animator.end();
        assertNull(bar.modeAnimator);

        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        // A listener built with no overlay must accept a cancel without throwing.
        new OverlayCancelListener(null).onCancel(dialog);
        dialog.setOnCancelListener(new OverlayCancelListener(new zzm(activity)));
        dialog.show();
        dialog.cancel();
        // Idling the main looper lets the cancel callback run, and the overlay is then expected to
        // have finished its activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeImageSnapshotsTheSourceOrItsDefaults() {
        Drawable drawable = new ColorDrawable(0xff0000ff);
        Map<String, Object> extras = Map.of("credit", "x");
        Uri uri = Uri.parse("content://ads/i.png");
        Map<String, Object> answers = new HashMap<>(Map.of("getImageWrapper", ObjectWrapper.wrap(drawable),
                "getUri", uri, "getScale", 2.0, "getWidth", 320, "getHeight", 50,
                "getExtras", extras));
        // The proxy answers each getter by method name, so the drawable unwrapped from its wrapper
        // and the uri, scale, width, height and extras all come back as given.
        NativeImageAd image = new NativeImageAd(source(answers, false));
        assertSame(drawable, image.getDrawable());
        assertEquals(uri, image.getUri());
        assertEquals(2.0, image.getScale(), 0);
        assertEquals(320, image.zza());
        assertEquals(50, image.zzb());
        // zza holds the very extras map the source returned.
        assertSame(extras, image.zza);
        answers.remove("getImageWrapper");
        // With no image wrapper answer the proxy returns null, and the image's drawable is then
        // null.
        assertNull(new NativeImageAd(source(answers, false)).getDrawable());

        ShadowLog.clear();
        // Every read on this source throws RemoteException, so each property takes its fallback:
        // null drawable and uri, scale 1.0, width and height -1, and null extras.
        NativeImageAd failed = new NativeImageAd(source(answers, true));
        assertNull(failed.getDrawable());
        assertNull(failed.getUri());
        assertEquals(1.0, failed.getScale(), 0);
        assertEquals(-1, failed.zza());
        assertEquals(-1, failed.zzb());
        assertNull(failed.zza);
        // Exactly five log entries under the Ads tag are expected from these failed reads.
        assertEquals(5, ShadowLog.getLogsForTag("Ads").size());
    }

    /** A remote image whose every read gives its answer, or fails. */
    private static NativeImageSource source(Map<String, Object> answers, boolean fail) {
        return (NativeImageSource) Proxy.newProxyInstance(NativeImageSource.class.getClassLoader(),
                new Class<?>[] {NativeImageSource.class}, (proxy, method, args) -> {
                    // Failing mode throws before the map is consulted, so every read fails in the
                    // same way.
                    if (fail) {
                        throw new RemoteException("service died");
                    }
                    return answers.get(method.getName());
                });
    }
}
