// Stand-in for the Google Mobile Ads SDK's internal client logger (util.client.zzo).
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzo {
    private zzo() {
    }

    public static void zzd(String message) {
        Log.w("Ads", message);
    }
}
