// Stand-in for the ad service's signal-source factory, under the name the root graph imports.
package com.google.android.gms.ads.nonagon.signalgeneration;

import app.ads.StandInFactory;

public final class zzm extends StandInFactory {
    private zzm(Object[] inputs) {
        super(inputs);
    }

    public static zzm zza(Object... inputs) {
        return new zzm(inputs);
    }
}
