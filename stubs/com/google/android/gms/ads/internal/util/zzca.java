// Stand-in for the ad service's utility factory, under the name the root graph imports.
package com.google.android.gms.ads.internal.util;

import app.ads.StandInFactory;

public final class zzca extends StandInFactory {
    private zzca(Object[] inputs) {
        super(inputs);
    }

    public static zzca zza(Object... inputs) {
        return new zzca(inputs);
    }
}
