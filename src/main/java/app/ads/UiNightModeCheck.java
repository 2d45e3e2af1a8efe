/*
 * Returns a boxed Boolean that is true only when the configuration's night bits equal
 * UI_MODE_NIGHT_YES. The mask clears the other uiMode bits first, so undefined or not-night gives
 * false.
 */
package app.ads;

import android.content.res.Configuration;
import android.content.res.Resources;
import kotlin.jvm.functions.Function1;

public final class UiNightModeCheck implements Function1 {

    @Override
    public final Object invoke(Object o) {
        Resources resources = (Resources) o;
        KotlinChecks.requireParam(resources, "resources");
        // UI_MODE_NIGHT_MASK equals UI_MODE_NIGHT_YES
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
