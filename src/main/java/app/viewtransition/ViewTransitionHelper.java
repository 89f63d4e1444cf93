/*
 * Implements the transition hooks of ViewTransitionBase by calling the matching public View
 * methods directly for alpha, matrix mapping between view and screen coordinates, and layout
 * bounds; visibility is routed through ViewUtils instead.
 */
package app.viewtransition;

import android.graphics.Matrix;
import android.view.View;

import androidx.annotation.NonNull;

import viewutils.ViewUtils;

public final class ViewTransitionHelper extends ViewTransitionBase {

    @Override
    public float getTransitionAlpha(@NonNull View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void setTransitionAlpha(@NonNull View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public void setTransitionVisibility(@NonNull View view, int visibility) {
        // ViewUtils takes the visibility first and the view second.
        ViewUtils.setTransitionVisibility(visibility, view);
    }

    @Override
    public void transformMatrixToGlobal(@NonNull View view, @NonNull Matrix matrix) {
        // The View transform methods modify the passed matrix in place rather than returning a new
        // one.
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public void transformMatrixToLocal(@NonNull View view, @NonNull Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public void setLeftTopRightBottom(@NonNull View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
