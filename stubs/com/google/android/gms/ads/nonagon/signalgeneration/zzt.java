// Stand-in for the ad service's signal-queue factory, under the name the root graph imports.
package com.google.android.gms.ads.nonagon.signalgeneration;

import app.ads.StandInFactory;

public final class zzt extends StandInFactory {
    private zzt(Object[] inputs) {
        super(inputs);
    }

    public static zzt zza(Object... inputs) {
        return new zzt(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        return new zzq(values);
    }
}
