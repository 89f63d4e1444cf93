/*
 * Wraps a caller's font callback so a loaded typeface is first applied to a given paint through
 * the owning TextAppearance and then passed on; failure reasons are forwarded unchanged.
 */
package textappearance;

import ab.c_2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TextAppearanceFontCallback extends c_2 {
    public final TextAppearance outer;
    public final Context context;
    public final TextPaint paint;
    public final c_2 callback;

    public TextAppearanceFontCallback(TextAppearance outer, Context context, TextPaint paint, c_2 callback) {
        super(0);
        this.outer = outer;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void Z(int reason) {
        callback.Z(reason);
    }

    @Override
    public final void a0(Typeface tf, boolean isFallback) {
        // The paint is updated before notifying, so the wrapped callback already sees the paint
        // using tf.
        outer.applyTypefaceToPaint(context, paint, tf);
        callback.a0(tf, isFallback);
    }
}
