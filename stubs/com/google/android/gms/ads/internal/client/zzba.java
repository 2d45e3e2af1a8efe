// Stand-in for the Google Mobile Ads SDK's internal flag registry (client.zzba). No ads service sends
// flag values here, so each flag reads as its own default.
package com.google.android.gms.ads.internal.client;

import app.ads.FeatureFlag;

public final class zzba {
    private static final zzba INSTANCE = new zzba();

    public static zzba zzc() {
        return INSTANCE;
    }

    public Object getFlag(FeatureFlag flag) {
        return flag.defaultValue;
    }
}
