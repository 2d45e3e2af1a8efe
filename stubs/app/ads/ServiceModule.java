// Stand-in for the ad service's module that the root graph is built from.
package app.ads;

import android.content.Context;

import java.lang.ref.WeakReference;

public class ServiceModule {
    public final Context context;
    public final WeakReference reference;

    public ServiceModule(Context context) {
        this.context = context;
        this.reference = new WeakReference<>(context);
    }
}
