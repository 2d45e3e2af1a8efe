// Stand-in for the ad service's ad request parameters.
package app.ads;

import android.os.Bundle;

public class AdRequestParams {
    public final Bundle extras;

    public AdRequestParams(Bundle extras) {
        this.extras = extras;
    }
}
