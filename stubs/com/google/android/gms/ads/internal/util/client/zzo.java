// Stand-in for the Google Mobile Ads SDK's internal client logger (util.client.zzo; the ads SDK is not
// served here): logs under the SDK's tag.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzo {
    private static final String TAG = "Ads";

    private zzo() {
    }

    public static void zzd(String message) {
        Log.w(TAG, message);
    }

    public static void zzg(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }
}
