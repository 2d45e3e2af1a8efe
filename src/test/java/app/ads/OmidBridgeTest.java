/*
 * Checks that the bridge turns a method name and its arguments into a JavaScript call guarded by a
 * check on window.omidBridge, and then evaluates that call on the web view. A call made from a
 * thread other than the main one is only posted to the main looper. An empty script is expected to
 * evaluate nothing.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class OmidBridgeTest {
    @Test
    public void buildsTheCallScriptAndRunsItOnTheViewThread() throws Exception {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        ShadowWebView shadow = shadowOf(webView);
        // An empty script must not reach the web view, so nothing has been evaluated at this
        // point.
        OmidBridge.evaluateScript(webView, "");
        assertNull(shadow.getLastEvaluatedJavascript());

        // The expected script shows how each argument is written: "x" is quoted, 2 and null appear
        // bare, and the JSON text is inserted exactly as given.
        OmidBridge.instance.callOmidMethod(webView, "setState", "x", 2, null, "{\"a\":1}");
        String call = "if(window.omidBridge!==undefined){omidBridge.setState(\"x\",2,null,{\"a\":1})}";
        assertEquals(call, shadow.getLastEvaluatedJavascript());

        Thread other = new Thread(() -> OmidBridge.instance.callOmidMethod(webView, "finish"));
        other.start();
        other.join();
        // The call from the other thread has only been posted, so the last evaluated script is
        // still the earlier one until the main looper runs.
        assertEquals(call, shadow.getLastEvaluatedJavascript());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("if(window.omidBridge!==undefined){omidBridge.finish()}", shadow.getLastEvaluatedJavascript());
    }
}
