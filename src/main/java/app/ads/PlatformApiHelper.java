/*
 * Wraps single framework calls for text precomputation parameters, biometric prompt buttons and
 * display cutouts in static methods that add no logic of their own. readSafeInsetBottom returns
 * void, so the inset it reads is not handed back.
 */
package app.ads;

import android.hardware.biometrics.BiometricPrompt;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.DisplayCutout;

import java.util.concurrent.Executor;

public final class PlatformApiHelper {

    public static PrecomputedText.Params.Builder paramsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void setNegativeButton(BiometricPrompt.Builder builder, String text, Executor executor, NegativeButtonListener listener) {
        builder.setNegativeButton(text, executor, listener);
    }

    public static void readSafeInsetBottom(DisplayCutout cutout) {
        cutout.getSafeInsetBottom();
    }
}
