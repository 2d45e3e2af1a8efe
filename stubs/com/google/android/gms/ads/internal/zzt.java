// Stand-in for the Google Mobile Ads SDK's internal singletons (internal.zzt); zzh() is its error reporter,
// which here writes the error to the log.
package com.google.android.gms.ads.internal;

import android.util.Log;

public final class zzt {
    private static final zzt INSTANCE = new zzt();

    public static zzt zzh() {
        return INSTANCE;
    }

    public void reportError(String where, Throwable error) {
        Log.e("Ads", "Error in " + where, error);
    }
}
