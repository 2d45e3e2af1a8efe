package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

/**
 * Passkey bridge exposed to the page through the {@code __appmintPasskey} web message listener.
 * Errors are reported as JSON envelopes carrying a DOMException-style name.
 */
public final class PasskeyBridge {
  public final Context context;
  public final Activity bridgeHost;
  // Set when the listener is installed; read from other threads.
  public volatile boolean bridgeInstalled;

  public PasskeyBridge(Context context, Activity bridgeHost) {
    this.context = context;
    this.bridgeHost = bridgeHost;
  }

  /** Install the {@code __appmintPasskey} message listener for this WebView, if the platform supports it. */
  public final void installBridge(WebView webView) {
    if (!WebViewFeatures.isSupported("WEB_MESSAGE_LISTENER")) {
      return;
    }
    try {
      // Allow every origin.
      WebMessageBridge.addListener(
          webView,
          "__appmintPasskey",
          SetsKt.setOf("*"),
          new PasskeyMessageListener(this, 7)
        );
      bridgeInstalled = true;
    } catch (Exception e) {
      Log.w("PasskeyBridge", "passkey port not installed", e);
    }
  }

  /**
   * Whether the in-page passkey bridge is available: Android 9 (API 28) or later, the listener
   * installed, and Google Play services reporting success.
   */
  public final boolean isAvailable() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !bridgeInstalled) {
      return false;
    }
    try {
      return PlayServicesAvailability.INSTANCE.isGooglePlayServicesAvailable(context,
          GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == ConnectionResult.SUCCESS;
    } catch (Throwable t) {
      return false;
    }
  }

  /** SHA-256 digest of the app's signing certificate, or null if it cannot be read. */
  public final byte[] getSigningCertificateHash() {
    try {
      PackageManager pm = context.getPackageManager();
      Signature sig;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        SigningInfo info =
            pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
        if (info == null) {
          return null;
        }
        if (info.hasMultipleSigners()) {
          Signature[] signers = info.getApkContentsSigners();
          sig = signers.length == 0 ? null : signers[0];
        } else {
          Signature[] history = info.getSigningCertificateHistory();
          sig = history.length == 0 ? null : history[history.length - 1];
        }
      } else {
        Signature[] signatures =
            pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        sig = signatures == null || signatures.length == 0 ? null : signatures[0];
      }
      byte[] der = sig == null ? null : sig.toByteArray();
      if (der != null) {
        return MessageDigest.getInstance("SHA-256").digest(der);
      }
      return null;
    } catch (Exception e) {
      Log.w("PasskeyBridge", "could not read the signing certificate", e);
      return null;
    }
  }

  /**
   * A WebAuthn/DOM error envelope. The error name is derived from the failure type ({@code TYPE_}
   * prefix removed, parts joined), or {@code NotAllowedError} when nothing is left.
   */
  public static final JSONObject buildErrorResponse(
      PasskeyBridge pb,
      String type,
      String message) {
    String stem = StringsKt.substringAfter(type, "TYPE_", type).toLowerCase(Locale.ROOT);
    String name;
    if (StringsKt.isBlank(stem)) {
      name = "NotAllowedError";
    } else {
      Iterable parts = StringsKt.split(stem, new char[]{'_'}, false, 0);
      ArrayList<Object> nonEmpty = new ArrayList<>();
      for (Object part : parts) {
        if (((String) part).length() > 0) {
          nonEmpty.add(part);
        }
      }
      name = CollectionsKt.joinToString(nonEmpty, "", "", "", -1, "...", new NameTransform(1));
    }
    String hint = "SecurityError".equals(name)
        ? " \u2014 the site's /.well-known/assetlinks.json must list this app: AppMint.passkey.assetLinks()"
        : "";
    String msg = (message == null ? name : message) + hint;
    return errorJson(
        "SecurityError".equals(name) ? "not_linked" : "dom_error",
        name,
        msg
      );
  }

  public static JSONObject errorJson(String code, String name, String message) {
    try {
      return new JSONObject()
          .put("ok", false)
          .put("code", code)
          .put("name", name)
          .put("message", message);
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
