// Stands in for OneSignal's in-app message (only passed along).
package com.onesignal.inAppMessages.internal;

public class InAppMessage {
}
