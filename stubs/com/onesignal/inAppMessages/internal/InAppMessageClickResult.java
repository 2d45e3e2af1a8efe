// Stands in for OneSignal's in-app message click result (only passed along).
package com.onesignal.inAppMessages.internal;

public class InAppMessageClickResult {
}
