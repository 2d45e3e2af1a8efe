// Stand-in for the Google Mobile Ads SDK's client logger (internal class util.client.zzo; the ads SDK is
// not served here): zzg logs an error with its cause under the SDK's tag.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzo {
    private static final String TAG = "Ads";

    private zzo() {
    }

    public static void zzg(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }
}
