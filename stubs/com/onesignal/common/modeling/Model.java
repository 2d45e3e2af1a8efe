// Stands in for OneSignal's model: a is the body it fires at each change handler when a property changes.
package com.onesignal.common.modeling;

import app.ads.ButtonMetrics;

public class Model {
    public static Object a(ModelChangedArgs args, String tag, IModelChangedHandler handler) {
        handler.onChanged(args, tag);
        return ButtonMetrics.INSTANCE;
    }
}
