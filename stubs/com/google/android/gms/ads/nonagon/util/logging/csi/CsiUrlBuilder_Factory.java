// Stand-in for the ad service's CSI URL builder factory.
package com.google.android.gms.ads.nonagon.util.logging.csi;

import app.ads.StandInFactory;

public final class CsiUrlBuilder_Factory extends StandInFactory {
    private CsiUrlBuilder_Factory(Object[] inputs) {
        super(inputs);
    }

    public static CsiUrlBuilder_Factory create(Object... inputs) {
        return new CsiUrlBuilder_Factory(inputs);
    }
}
