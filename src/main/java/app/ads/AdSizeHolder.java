/*
 * Wraps a zzr value as a TaggedItem carrying the fixed tag 13.
 */
package app.ads;

import com.google.android.gms.ads.internal.client.zzr;

public final class AdSizeHolder extends TaggedItem {
    public final zzr adSize;

    public AdSizeHolder(zzr size) {
        super(13);
        this.adSize = size;
    }
}
