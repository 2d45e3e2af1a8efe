// Stands in for OneSignal's in-app message lifecycle service: fireMessageActionOccurred is the body it fires at each handler when an action
// occurs on a message.
package com.onesignal.inAppMessages.internal.lifecycle.impl;

import com.onesignal.inAppMessages.internal.InAppMessage;
import com.onesignal.inAppMessages.internal.InAppMessageClickResult;
import com.onesignal.inAppMessages.internal.lifecycle.IInAppLifecycleEventHandler;
import kotlin.Unit;

public final class IAMLifecycleService {
    private IAMLifecycleService() {
    }

    public static Object fireMessageActionOccurred(InAppMessage message, InAppMessageClickResult action, IInAppLifecycleEventHandler handler) {
        handler.onMessageActionOccurredOnMessage(message, action);
        return Unit.INSTANCE;
    }
}
