/*
 * Reads color state lists and drawables from styled attribute arrays, preferring a load through
 * the attribute's resource id and falling back to the array's own value. One variant takes a
 * holder whose TypedArray is read directly. A separate helper reports whether the device font
 * scale counts as large.
 */
package textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import n.b1_2;

public final class AttributeResolver {

    /**
     * A non-zero resource id is loaded through f0.a_2 first; the TypedArray's own
     * getColorStateList is used when the attribute is absent, has resource id 0, or that load
     * returns null.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes,
            int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = f0.a_2.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    /**
     * Same order as getColorStateList, but reads the holder's TypedArray field b and falls back to
     * the holder's own a(index) instead of the array.
     */
    public static ColorStateList getColorStateListFromHolder(Context context, b1_2 holder,
            int index) {
        TypedArray attributes = holder.b;
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = f0.a_2.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return holder.a(index);
    }

    /**
     * Retrieves a drawable from a {@link TypedArray} at the given {@code index}, resolving its resource id
     * first and falling back to the array's own drawable.
     */
    public static Drawable getDrawable(Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                // A non-null drawable loaded through the resource id wins; a null result drops
                // through to the array's own drawable below.
                Drawable value = com.yandex.div.core.dagger.a_2.h(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return attributes.getDrawable(index);
    }

    /**
     * Returns {@code true} if the configured font scale is large.
     */
    public static boolean isLargeFontScale(Context context) {
        // The threshold is inclusive: a font scale of 1.3 counts as large, while 1.15 does not.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

}
