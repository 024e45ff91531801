/*
 * Chooses black or white text for a background colour by its luminance.
 */
package com.mercadopago.android.px.internal.util;

import android.graphics.Color;
import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

public final class ContrastColors {

    /**
     * Relative luminance at which black and white text contrast equally with the background.
     */
    private static final double EQUAL_CONTRAST_LUMINANCE = 0.179;

    /**
     * The private constructor allows no instances, so only the static method is used.
     */
    private ContrastColors() {
    }

    /**
     * Black on a light colour, white on a dark one.
     */
    @ColorInt
    public static int getContrastColor(@ColorInt final int color) {
        // calculateLuminance runs from 0 for black to 1 for white. Mid grey 0x808080 is about
        // 0.216, above the threshold, so it gets black; pure blue is about 0.072, so it gets
        // white.
        return ColorUtils.calculateLuminance(color) > EQUAL_CONTRAST_LUMINANCE ? Color.BLACK : Color.WHITE;
    }
}
