// Stands in for OneSignal's outcome (influence) settings from the app's remote params; null where not given.
package com.onesignal.core.internal.backend;

public final class InfluenceParamsObject {
    public final Boolean isDirectEnabled;
    public final Boolean isIndirectEnabled;
    public final Boolean isUnattributedEnabled;

    public InfluenceParamsObject(Boolean isDirectEnabled, Boolean isIndirectEnabled, Boolean isUnattributedEnabled) {
        this.isDirectEnabled = isDirectEnabled;
        this.isIndirectEnabled = isIndirectEnabled;
        this.isUnattributedEnabled = isUnattributedEnabled;
    }
}
