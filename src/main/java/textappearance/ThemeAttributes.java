package textappearance;

import android.content.Context;
import android.util.TypedValue;

/**
 * Theme attribute lookups that return null or a default instead of throwing, except
 * requireAttribute.
 */
public final class ThemeAttributes {

    /**
     * Returns the {@link TypedValue} in the theme of the given {@code context} that is associated with
     * the given {@code attributeResId}.
     */
    public static TypedValue resolveAttribute2(Context context, int attributeResId) {
        // A fresh TypedValue on every call, so returned values are never shared between callers.
        TypedValue value = new TypedValue();
        // resolveRefs is true, so references are followed to the final value before the type is
        // checked.
        boolean resolved = context.getTheme().resolveAttribute(attributeResId, value, true);
        return resolved ? value : null;
    }

    /**
     * If the {@code attributeResId} is set as a boolean in the theme of the given {@code context}, returns its
     * value. Otherwise {@code defaultValue} is returned.
     */
    public static boolean getBooleanAttribute(
            Context context, int attributeResId, boolean defaultValue) {
        TypedValue value = resolveAttribute2(context, attributeResId);
        // A value of any type other than boolean, such as an integer or a reference, yields
        // defaultValue rather than a conversion.
        if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        } else {
            return defaultValue;
        }
    }

    /**
     * Returns the {@link TypedValue} in the theme of the given {@code context} that is associated with
     * the given {@code attributeResId}, and an {@link IllegalArgumentException} is thrown
     * when not found. {@code attributeName} will be the name of the attribute in the thrown
     * exception message.
     */
    public static TypedValue requireAttribute(
            Context context, int attributeResId, String attributeName) {
        // Throws only when the theme does not define the attribute at all; a value of any type
        // passes.
        TypedValue value = resolveAttribute2(context, attributeResId);
        if (value == null) {
            throw new IllegalArgumentException(
                    String.format(
                            "%1$s requires a value for the %2$s attribute to be set "
                                    + "in your app theme. You can either set the attribute in your "
                                    + "theme or update your theme to inherit from "
                                    + "Theme.MaterialComponents (or a descendant).",
                            attributeName, context.getResources().getResourceName(attributeResId)));
        }
        return value;
    }

}
