/*
 * Holds direct references to the views of the advance-settings layout, so the screen reads them as
 * fields and does not look each one up again. The constructor only stores what it is given, and
 * getRoot hands back the top container.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The views of activity_advance_settings that its screen keeps, in the order its lookups find them.
 */
public final class ActivityAdvanceSettingsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout clFlashOnCallContainer;

    public final ConstraintLayout clFlashOnSmsContainer;

    public final ConstraintLayout clPowerSavingContainer;

    public final View insetTop;

    public final ShapeableImageView ivBackArrow;

    public final ShapeableImageView ivIButton;

    public final ShapeableImageView ivRemoveAds;

    public final View view;

    /**
     * Arguments are bound by position, and several share a type: three ConstraintLayout
     * containers, two plain Views and three ShapeableImageViews. Passing them out of field order
     * still compiles but binds the wrong views.
     */
    public ActivityAdvanceSettingsBinding(ConstraintLayout rootView,
            ConstraintLayout clFlashOnCallContainer,
            ConstraintLayout clFlashOnSmsContainer,
            ConstraintLayout clPowerSavingContainer,
            View insetTop,
            ShapeableImageView ivBackArrow,
            ShapeableImageView ivIButton,
            ShapeableImageView ivRemoveAds,
            View view) {
        this.rootView = rootView;
        this.clFlashOnCallContainer = clFlashOnCallContainer;
        this.clFlashOnSmsContainer = clFlashOnSmsContainer;
        this.clPowerSavingContainer = clPowerSavingContainer;
        this.insetTop = insetTop;
        this.ivBackArrow = ivBackArrow;
        this.ivIButton = ivIButton;
        this.ivRemoveAds = ivRemoveAds;
        this.view = view;
    }

    /**
     * ViewBinding callers pass this root to the screen as its content view.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
