// Stand-in for the ad service's signal queue, under the name the root graph imports.
package com.google.android.gms.ads.nonagon.signalgeneration;

import app.ads.AdObject;

public final class zzq extends AdObject {
    public zzq(Object... parts) {
        super(parts);
    }
}
