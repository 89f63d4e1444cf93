/*
 * Builds a text style from a text-appearance resource and applies it to a TextPaint: size, colors,
 * shadow, letter spacing and a typeface. The typeface is resolved in stages: a font resource
 * loaded from cache or synchronously, otherwise a named family or a generic family with the style
 * applied, with an asynchronous fetch that calls back when the real font arrives. The shared
 * fontLoaded and typeface fields let later calls reuse a result and stop retrying. Callers usually
 * go through applyToPaint, which sets a fallback typeface at once and updates the paint again when
 * the font loads.
 */
package textappearance;

import ab.c_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import h0.g_2;

public final class TextAppearance {
    private static final String TAG = "TextAppearance";

    public boolean fontLoaded = false;

    public Typeface typeface;

    public final ColorStateList textColor;

    public final int textStyle;
    public final int fontFamily;
    public final int fontResId;
    public final String fontFamilyName;

    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;

    public final boolean letterSpacingSet;
    public final float letterSpacing;

    public float textSize;

    /**
     * Attributes are read by fixed index from o4.a_2.B; fontFamily defaults to 1 when unset, which
     * resolveTypeface maps to sans serif.
     */
    public TextAppearance(Context context, int id) {
        TypedArray attributes = context.obtainStyledAttributes(id, o4.a_2.B);
        this.textSize = attributes.getDimension(0, 0.0f);
        this.textColor = AttributeResolver.getColorStateList(context, attributes, 3);
        AttributeResolver.getColorStateList(context, attributes, 4);
        AttributeResolver.getColorStateList(context, attributes, 5);
        this.textStyle = attributes.getInt(2, 0);
        this.fontFamily = attributes.getInt(1, 1);
        // Index 12 takes priority over 10, and the same chosen index supplies both the font
        // resource id and the family name string.
        int localeListResId = attributes.hasValue(12) ? 12 : 10;
        this.fontResId = attributes.getResourceId(localeListResId, 0);
        this.fontFamilyName = attributes.getString(localeListResId);
        attributes.getBoolean(14, false);
        this.shadowColor = AttributeResolver.getColorStateList(context, attributes, 6);
        this.shadowDx = attributes.getFloat(7, 0.0f);
        this.shadowDy = attributes.getFloat(8, 0.0f);
        this.shadowRadius = attributes.getFloat(9, 0.0f);

        // The first array is recycled before the second is obtained, so no values may be read from
        // attributes after this point.
        attributes.recycle();

        TypedArray letterSpacingAttributes = context.obtainStyledAttributes(id, o4.a_2.s);
        // Tracking whether letter spacing was set lets applyTypefaceToPaint leave the paint's own
        // spacing untouched when the style does not define it.
        this.letterSpacingSet = letterSpacingAttributes.hasValue(0);
        this.letterSpacing = letterSpacingAttributes.getFloat(0, 0.0f);
        letterSpacingAttributes.recycle();
    }

    /**
     * An existing typeface is kept; otherwise the named family is tried with textStyle, then
     * fontFamily picks a generic face and textStyle is applied to it, e.g. fontFamily 3 with
     * textStyle 1 gives bold monospace.
     */
    public void resolveTypeface() {
        if (this.typeface == null) {
            String localeListStr = this.fontFamilyName;
            if (localeListStr != null) {
                this.typeface = Typeface.create(localeListStr, textStyle);
            }
        }
        if (this.typeface == null) {
            switch (fontFamily) {
                case 1:
                    this.typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.typeface = Typeface.SERIF;
                    break;
                case 3:
                    this.typeface = Typeface.MONOSPACE;
                    break;
                default:
                    this.typeface = Typeface.DEFAULT;
                    break;
            }
            this.typeface = Typeface.create(this.typeface, textStyle);
        }
    }

    /**
     * Loads synchronously and only once: after fontLoaded is true the cached typeface is returned.
     * A restricted context skips the resource load, errors are swallowed, and resolveTypeface then
     * fills in a null result.
     */
    public Typeface loadTypeface(Context context) {
        if (fontLoaded) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                this.typeface = g_2.a(context, fontResId);
                Typeface typeface2 = this.typeface;
                if (typeface2 != null) {
                    this.typeface = Typeface.create(typeface2, textStyle);
                }
            } catch (UnsupportedOperationException unused) { // Fall through

            } catch (Resources.NotFoundException e) {
            } catch (Exception e2) {
                Log.d(TAG, "Error loading font " + this.fontFamilyName, e2);
            }
        }
        resolveTypeface();
        // Set even when loading failed, so later calls return the fallback instead of retrying the
        // resource.
        this.fontLoaded = true;
        return this.typeface;
    }

    /**
     * Ensures a usable typeface first, then reports it at once with second argument true when
     * nothing is left to fetch (fontResId 0 or already loaded); otherwise it starts a fetch whose
     * wrapper reports success with false or failure with a reason code.
     */
    public void loadFontAsync(Context context, c_2 fontCallback) {
        if (hasFontResource(context)) {
            loadTypeface(context);
        } else {
            resolveTypeface();
        }
        final int fontResId = this.fontResId;
        if (fontResId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            fontCallback.a0(this.typeface, true);
            return;
        }
        try {
            g_2.e_2 fontCallbackWrapper = new g_2.e_2() {
                @Override
                public void b(int reason) {
                   TextAppearance.this.fontLoaded = true;
                   fontCallback.Z(reason);
                }

                @Override
                public void c(Typeface typeface) {
                    TextAppearance.this.typeface = Typeface.create(typeface, textStyle);
                    TextAppearance.this.fontLoaded = true;

                    Typeface typeface2 = TextAppearance.this.typeface;
                    fontCallback.a0(typeface2, false);
                }
            };
            ThreadLocal<TypedValue> threadLocal = g_2.a;
            if (context.isRestricted()) {
                // A restricted context reports code -4 to the wrapper instead of attempting the
                // load.
                fontCallbackWrapper.a(-4);
            } else {
                g_2.b(context, fontResId, new TypedValue(), 0, fontCallbackWrapper, false, false);
            }
        } catch (Resources.NotFoundException e) {
            this.fontLoaded = true;
            fontCallback.Z(1);
        } catch (Exception e) {
            Log.d(TAG, "Error loading font " + this.fontFamilyName, e);
            this.fontLoaded = true;
            fontCallback.Z(-3);
        }
    }

    /**
     * Returns true only for a non-zero fontResId in a non-restricted context whose typeface is
     * already available; fontResId 0 always yields false.
     */
    public boolean hasFontResource(Context context) {
        Typeface typeface = null;
        int fontResId = this.fontResId;
        if (fontResId != 0) {
            ThreadLocal<TypedValue> threadLocal = g_2.a;
            if (!context.isRestricted()) {
                // Only looks in the cache, so no font is fetched here
                typeface = g_2.b(context, fontResId, new TypedValue(), 0, null, false, true);
            }
        }
        return typeface != null;
    }

    public void applyToPaint(Context context, TextPaint textPaint, c_2 fontCallback) {
        applyFontWithCallback(context, textPaint, fontCallback);
        ColorStateList colorStateList = this.textColor;
        // Both colors are chosen for the paint's current drawableState; a missing text color falls
        // back to the fixed value -16777216, and a missing shadow color to 0.
        textPaint.setColor(
                colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : -16777216);
        ColorStateList colorStateList2 = this.shadowColor;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, colorStateList2 != null ? colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()) : 0);
    }

    /**
     * With a cached font the paint is set synchronously and no callback fires; otherwise the
     * fallback typeface is applied now and the async load re-applies the real one through
     * TextAppearanceFontCallback, which may happen immediately when there is nothing to fetch.
     */
    public void applyFontWithCallback(Context context, TextPaint textPaint, c_2 fontCallback) {
        if (hasFontResource(context)) {
            applyTypefaceToPaint(context, textPaint, loadTypeface(context));
            return;
        }
        resolveTypeface();
        applyTypefaceToPaint(context, textPaint, this.typeface);
        loadFontAsync(context, new TextAppearanceFontCallback(this, context, textPaint, fontCallback));
    }

    public void applyTypefaceToPaint(Context context, TextPaint textPaint, Typeface tf) {
        // TypefaceAdjuster may return a replacement for the current configuration; null keeps tf
        // as passed.
        Typeface fallbackTypeface = TypefaceAdjuster.adjust(context.getResources().getConfiguration(), tf);
        if (fallbackTypeface != null) {
            tf = fallbackTypeface;
        }
        textPaint.setTypeface(tf);

        // Only style bits the typeface lacks are faked: textStyle 3 with a bold typeface (style 1)
        // leaves fakeStyle 2, so the paint gets skew -0.25 but no fake bold.
        int fakeStyle = this.textStyle & ~tf.getStyle();
        textPaint.setFakeBoldText((fakeStyle & 1) != 0);
        textPaint.setTextSkewX((fakeStyle & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.letterSpacingSet) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
