// Stands in for OneSignal's model change handler.
package com.onesignal.common.modeling;

public interface IModelChangedHandler {
    void onChanged(ModelChangedArgs args, String tag);
}
