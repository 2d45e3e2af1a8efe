/*
 * Forwards a dialog cancel to the wrapped zzm by calling its zzb method; a null overlay makes the
 * cancel do nothing.
 */
package app.ads;

import android.content.DialogInterface;

import com.google.android.gms.ads.internal.overlay.zzm;

public final class OverlayCancelListener implements DialogInterface.OnCancelListener {
    public final zzm overlay;

    public OverlayCancelListener(zzm overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        zzm zzm = this.overlay;
        if (zzm != null) {
            zzm.zzb();
        }
    }
}
