// Stands in for OneSignal's in-app message lifecycle handler (the one event it is called with).
package com.onesignal.inAppMessages.internal.lifecycle;

import com.onesignal.inAppMessages.internal.InAppMessage;
import com.onesignal.inAppMessages.internal.InAppMessageClickResult;

public interface IInAppLifecycleEventHandler {
    void onMessageActionOccurredOnMessage(InAppMessage message, InAppMessageClickResult action);
}
