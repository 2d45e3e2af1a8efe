// Stand-in for the Google Mobile Ads SDK's NativeAd (the ads SDK is not served here): only its Image, the
// public getters and the SDK's hidden width (zza), height (zzb) and extras (field zza).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.Map;

public abstract class NativeAd {
    public abstract static class Image {
        public Map zza;

        public abstract Drawable getDrawable();

        public abstract double getScale();

        public abstract Uri getUri();

        public abstract int zza();

        public abstract int zzb();
    }
}
