// Stand-in for the ad service's CSI parameter defaults factory.
package com.google.android.gms.ads.nonagon.util.logging.csi;

import app.ads.StandInFactory;

public final class CsiParamDefaults_Factory extends StandInFactory {
    private CsiParamDefaults_Factory(Object[] inputs) {
        super(inputs);
    }

    public static CsiParamDefaults_Factory create(Object... inputs) {
        return new CsiParamDefaults_Factory(inputs);
    }
}
