package app.ads;

import android.os.Binder;
import android.os.IBinder;

/**
 * What the app's renderer receives for a custom-rendered ad: the ad's content, its template id and
 * the listeners of this render.
 */
public final class CustomRenderTask extends Binder implements RemotePayload {
    public final RenderListenerSet listeners;
    public final Object payload;
    public final String templateId;

    public CustomRenderTask(RenderListenerSet listeners, Object payload, String templateId) {
        this.listeners = listeners;
        this.payload = payload;
        this.templateId = templateId;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
