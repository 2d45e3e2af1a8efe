// Stand-in for the Google Mobile Ads SDK's ad overlay (internal class overlay.zzm; the ads SDK is not
// served here): the activity that shows a full-screen ad; zzb closes it.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

public class zzm {
    private final Activity activity;

    public zzm(Activity activity) {
        this.activity = activity;
    }

    public void zzb() {
        activity.finish();
    }
}
