package app.ads;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

/** Picks the text colour that reads best on a background colour. */
public final class ColorContrast {
    private ColorContrast() {
    }

    /**
     * Black or white, whichever contrasts more with {@code background} (alpha ignored). Above a
     * relative luminance of 0.179 black has the higher WCAG contrast ratio.
     */
    public static int textColorOn(int background) {
        double luminance = ColorUtils.calculateLuminance(background | 0xFF000000);
        return luminance > 0.179 ? Color.BLACK : Color.WHITE;
    }
}
