// Stands in for OneSignal's model: fireChanged is the body it fires at each change handler when a property changes.
package com.onesignal.common.modeling;

import kotlin.Unit;

public class Model {
    public static Object fireChanged(ModelChangedArgs args, String tag, IModelChangedHandler handler) {
        handler.onChanged(args, tag);
        return Unit.INSTANCE;
    }
}
