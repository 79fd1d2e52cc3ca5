/*
 * Reads Material 3 theme attributes from a Context. Each color getter resolves its attribute
 * through MaterialColors and returns a fixed fallback color when the theme does not define that
 * attribute. Each text-size getter reads the textSize of a Material 3 text appearance style
 * through getTextSize, in sp by default or in pixels on request.
 */
package org.solvofen.rowmate.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

import androidx.appcompat.R;

import com.google.android.material.color.MaterialColors;

/**
 * <p>Centralized utility for retrieving Material 3 theme attributes.</p>
 * <p>
 * This class provides a centralized way to access
 * colors and typography references defined in the application's theme.
 * </p>
 */
public class MaterialResourcesUtil {
    public static int getColorPrimary(Context context) {
        // colorPrimary is looked up in the androidx.appcompat R class imported above, while the
        // other attributes come from the Material library's R class. The fallback is blue.
        return MaterialColors.getColor(context, R.attr.colorPrimary, Color.BLUE);
    }
    public static int getColorPrimaryContainer(Context context) {
        return MaterialColors.getColor(context, com.google.android.material.R.attr.colorPrimaryContainer, Color.BLACK);
    }
    public static int getColorOnPrimaryContainer(Context context) {
        return MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnPrimaryContainer, Color.WHITE);
    }
    public static int getColorTertiary(Context context) {
        return MaterialColors.getColor(context, com.google.android.material.R.attr.colorTertiary, Color.BLACK);
    }
    public static int getColorOnSurface(Context context) {
        return MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnSurface, Color.BLACK);
    }
    public static int getColorOnSurfaceVariant(Context context) {
        return MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnSurfaceVariant, Color.BLACK);
    }
    public static int getColorSurfaceVariant(Context context) {
        return MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurfaceVariant, Color.LTGRAY);
    }
    public static int getColorOutline(Context context) {
        return MaterialColors.getColor(context, com.google.android.material.R.attr.colorOutline, Color.GRAY);
    }

    public static float getTextSizeBodyMedium(Context context) {
        return getTextSize(context, com.google.android.material.R.style.TextAppearance_Material3_BodyMedium, Unit.SP);
    }
    public static float getTextSizeBodyMedium(Context context, Unit unit) {
        return getTextSize(context, com.google.android.material.R.style.TextAppearance_Material3_BodyMedium, unit);
    }
    public static float getTextSizeLabelMedium(Context context) {
        return getTextSize(context, com.google.android.material.R.style.TextAppearance_Material3_LabelMedium, Unit.SP);
    }
    public static float getTextSizeLabelSmall(Context context) {
        return getTextSize(context, com.google.android.material.R.style.TextAppearance_Material3_LabelSmall, Unit.SP);
    }

    /**
     * If the style defines no textSize, getDimensionPixelSize returns the default 0, so the result
     * is 0 in either unit.
     */
    private static float getTextSize(Context context, int m3Resource, Unit unit) {
        TypedArray ta = context.obtainStyledAttributes(m3Resource, new int[]{android.R.attr.textSize});
        // getDimensionPixelSize rounds to whole pixels, so the sp value may not match the declared
        // size. For example, 14sp at a scaledDensity of 2.625 is 36.75px, stored as 37, and 37 /
        // 2.625 gives about 14.095sp.
        float sizePixels = ta.getDimensionPixelSize(0, 0);
        // The array must not be read after recycle, so the pixel size is copied out before this
        // call.
        ta.recycle();

        // scaledDensity includes the user's font scale, so the sp value is measured against the
        // current system text size.
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        float sizeSp = sizePixels / scaledDensity;
        // The sp value is computed before this check and is simply not used when pixels are
        // requested.
        if (unit == Unit.PX) {
            return sizePixels;
        }
        return sizeSp;
    }

    public enum Unit {
         SP, PX
    }

}
