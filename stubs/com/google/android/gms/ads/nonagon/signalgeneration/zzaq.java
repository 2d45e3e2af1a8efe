// Stand-in for the ad service's signal-generation factory, under the name the root graph imports.
package com.google.android.gms.ads.nonagon.signalgeneration;

import app.ads.StandInFactory;

public final class zzaq extends StandInFactory {
    private zzaq(Object[] inputs) {
        super(inputs);
    }

    public static zzaq zza(Object... inputs) {
        return new zzaq(inputs);
    }
}
