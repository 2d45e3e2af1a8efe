// Stands in for OneSignal's model change arguments (only passed along).
package com.onesignal.common.modeling;

public class ModelChangedArgs {
}
