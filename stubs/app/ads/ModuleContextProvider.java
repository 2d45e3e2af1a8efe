// Stand-in for the ad service's provider of the module's context; it is itself that context.
package app.ads;

import android.content.ContextWrapper;

public final class ModuleContextProvider extends ContextWrapper implements ValueProvider {
    public ModuleContextProvider(ServiceModule module) {
        super(module.context);
    }

    @Override
    public Object get() {
        return getBaseContext();
    }
}
