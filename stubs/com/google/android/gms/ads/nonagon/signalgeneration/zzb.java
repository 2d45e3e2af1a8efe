// Stand-in for the ad service's signal-options factory, under the name the root graph imports.
package com.google.android.gms.ads.nonagon.signalgeneration;

import app.ads.StandInFactory;

public final class zzb extends StandInFactory {
    private zzb(Object[] inputs) {
        super(inputs);
    }

    public static zzb zza(Object... inputs) {
        return new zzb(inputs);
    }
}
