/*
 * Helpers for ripple colors: one turns a null color list into a transparent one and warns about a
 * risky default color, the other decides from a view state set whether a ripple should show.
 */
package app.ui.color;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public final class RippleColorUtils {

    public static final int[] enabledPressedStates = {android.R.attr.state_enabled, android.R.attr.state_pressed};
    public static final String tag = RippleColorUtils.class.getSimpleName();

    public static ColorStateList ensureNonTransparent(ColorStateList color) {
        ColorStateList colorStateList = color;
        if (colorStateList != null) {
            // On API 27 and lower, a default color with zero alpha while the enabled-pressed color
            // is visible triggers a warning, but the list is still returned unchanged.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 && Color.alpha(colorStateList.getDefaultColor()) == 0
                    && Color.alpha(colorStateList.getColorForState(enabledPressedStates, 0)) != 0) {
                Log.w(tag, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }
            return colorStateList;
        } else {
            return ColorStateList.valueOf(0);
        }
    }

    /**
     * Returns true only when the states include state_enabled and at least one of focused, pressed
     * or hovered: {enabled, pressed} gives true, {pressed} alone or an empty array gives false.
     */
    public static boolean isInteractive(int[] state) {
        boolean result = false;
        boolean isInteractive = false;
        for (int it : state) {
            if (it == android.R.attr.state_enabled) {
                result = true;
            } else if (it == android.R.attr.state_focused || it == android.R.attr.state_pressed || it == android.R.attr.state_hovered) {
                isInteractive = true;
            }
        }
        return result && isInteractive;
    }
}
