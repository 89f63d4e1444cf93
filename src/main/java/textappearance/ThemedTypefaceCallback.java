/*
 * Receives font-load results for a holder's helper and applies a typeface only while not
 * cancelled. Success applies the loaded typeface and failure the one given at construction, in
 * both cases calling h(false) when j accepts the typeface.
 */
package textappearance;

import ab.c_2;

import android.graphics.Typeface;

public final class ThemedTypefaceCallback extends c_2 {
    public final Typeface typeface;
    public final fb.b_2 holder;
    /**
     * Stays false unless set from outside this class; once true, both result paths do nothing.
     */
    public boolean cancelled;

    public ThemedTypefaceCallback(fb.b_2 holder, Typeface typeface) {
        super(0);
        this.typeface = typeface;
        this.holder = holder;
    }

    @Override
    public final void Z(int reason) {
        // On failure the fallback typeface is applied instead
        if (!cancelled) {
            // holder.a must hold an h5.b_2, or this cast throws ClassCastException.
            h5.b_2 helper = (h5.b_2) holder.a;
            if (helper.j(typeface)) {
                helper.h(false);
            }
        }
    }

    @Override
    public final void a0(Typeface tf, boolean isFallback) {
        if (!cancelled) {
            h5.b_2 helper = (h5.b_2) holder.a;
            // h(false) runs only when j returns true for the typeface passed in.
            if (helper.j(tf)) {
                helper.h(false);
            }
        }
    }
}
