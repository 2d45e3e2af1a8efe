// Stand-in for the ad service's device-tier factory, under the name the root graph imports.
package com.google.android.gms.ads.nonagon.devicetier;

import app.ads.StandInFactory;

public final class zza extends StandInFactory {
    private zza(Object[] inputs) {
        super(inputs);
    }

    public static zza zza(Object... inputs) {
        return new zza(inputs);
    }
}
