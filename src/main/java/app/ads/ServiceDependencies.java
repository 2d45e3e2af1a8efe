/*
 * Holds an Android Context and two ServiceStore instances, primary and secondary, each assigned
 * once in the constructor and exposed as a final field.
 */
package app.ads;

import android.content.Context;

public final class ServiceDependencies {
    public final Context context;

    public final ServiceStore primaryStore;

    public final ServiceStore secondaryStore;

    public ServiceDependencies(Context context, ServiceStore primaryStore, ServiceStore secondaryStore) {
        this.context = context;
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
    }
}
