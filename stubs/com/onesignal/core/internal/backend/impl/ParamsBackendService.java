// Stands in for OneSignal's remote params service: readOutcomes is the body that reads the params' "outcomes" section into the
// holder.
package com.onesignal.core.internal.backend.impl;

import com.onesignal.core.internal.backend.InfluenceParamsObject;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import org.json.JSONObject;

public final class ParamsBackendService {
    public static Object readOutcomes(Ref.ObjectRef influenceParams, ParamsBackendService service, JSONObject outcomes) {
        influenceParams.element = service.processOutcomeJson(outcomes);
        return Unit.INSTANCE;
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
