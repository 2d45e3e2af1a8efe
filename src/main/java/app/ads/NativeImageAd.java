/*
 * Takes a snapshot of a native ad image from a NativeImageSource at construction. The drawable,
 * URI, scale, width and height are each read once through a remote call and stored, so the getters
 * never call the source again. Each read has its own try block, so one RemoteException does not
 * lose the other values; failures are logged through zzo.zzg.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.Map;

public final class NativeImageAd extends NativeAd.Image {

    public final NativeImageSource source;
    public final Drawable drawable;
    public final Uri uri;
    public final double scale;
    public final int width;
    public final int height;

    // Each value falls back to a default when the remote call fails.
    public NativeImageAd(NativeImageSource imageSource) {
        Drawable drawable;
        this.source = imageSource;
        Uri uri = null;
        try {
            IObjectWrapper wrapper = imageSource.getImageWrapper();
            // A null wrapper gives a null drawable without error; otherwise ObjectWrapper.unwrap
            // returns the object behind it, cast to Drawable.
            if (wrapper != null) {
                drawable = (Drawable) ObjectWrapper.unwrap(wrapper);
            } else {
                drawable = null;
            }
        } catch (RemoteException e) {
            zzo.zzg("", e);
            drawable = null;
        }
        this.drawable = drawable;
        try {
            uri = imageSource.getUri();
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
        this.uri = uri;
        // Scale falls back to 1.0 if the call fails.
        double scale = 1.0d;
        try {
            scale = imageSource.getScale();
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
        this.scale = scale;
        // -1 stands for an unknown width, as it does for height below; zza() and zzb() return
        // these stored values.
        int width = -1;
        try {
            width = imageSource.getWidth();
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
        this.width = width;
        int height = -1;
        try {
            height = imageSource.getHeight();
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
        this.height = height;
        Map map = null;
        // Extras are only read when the flag is enabled.
        if (((Boolean) zzba.zzc().getFlag(FeatureFlags.NATIVE_IMAGE_EXTRAS))) {
            try {
                map = imageSource.getExtras();
            } catch (RemoteException ignored) {
            }
        }
        // The inherited zza field is set on every path: it is null when the flag is off or the
        // call fails.
        zza = map;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.Image
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.Image
    public final double getScale() {
        return this.scale;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.Image
    public final Uri getUri() {
        return this.uri;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.Image
    public final int zza() {
        return this.width;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.Image
    public final int zzb() {
        return this.height;
    }
}
