// Stands in for OneSignal's remote params service: e is the body that reads the params' "outcomes" section into the
// holder.
package com.onesignal.core.internal.backend.impl;

import app.ads.ButtonMetrics;
import app.ads.ObjectHolder;
import com.onesignal.core.internal.backend.InfluenceParamsObject;

import org.json.JSONObject;

public final class ParamsBackendService {
    public static Object e(ObjectHolder influenceParams, ParamsBackendService service, JSONObject outcomes) {
        influenceParams.value = service.processOutcomeJson(outcomes);
        return ButtonMetrics.INSTANCE;
    }

    private InfluenceParamsObject processOutcomeJson(JSONObject outcomes) {
        return new InfluenceParamsObject(enabled(outcomes, "direct"), enabled(outcomes, "indirect"),
                enabled(outcomes, "unattributed"));
    }

    private static Boolean enabled(JSONObject outcomes, String kind) {
        JSONObject section = outcomes.optJSONObject(kind);
        return section == null || !section.has("enabled") ? null : section.optBoolean("enabled");
    }
}
