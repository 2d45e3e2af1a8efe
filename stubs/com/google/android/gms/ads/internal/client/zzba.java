// Stand-in for the Google Mobile Ads SDK's client registry (internal class client.zzba; the ads SDK is not
// served here): zzc gives the config flag reader. No ads server sends this app a config, so each flag
// reads as its default.
package com.google.android.gms.ads.internal.client;

import app.ads.ConfigFlag;

public final class zzba {
    private static final zzba INSTANCE = new zzba();

    public static zzba zzc() {
        return INSTANCE;
    }

    public Object a(ConfigFlag flag) {
        return flag.defaultValue;
    }
}
