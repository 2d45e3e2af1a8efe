package app.ads;

import android.content.Context;

/** Tells the kind of device the app runs on ("" for a phone or tablet). */
public interface DeviceTypeProvider {
    String deviceType(Context context);
}
