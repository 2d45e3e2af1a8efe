// Stand-in for the ad service's signal made from request extras.
package app.ads;

import android.os.Bundle;

public final class ExtrasSignal {
    public final Bundle extras;

    public ExtrasSignal(Bundle extras) {
        this.extras = extras;
    }
}
