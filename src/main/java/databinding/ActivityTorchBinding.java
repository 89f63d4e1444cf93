/*
 * Keeps the torch screen's views as final fields, each set once by the constructor; getRoot
 * returns the outer ConstraintLayout that the screen shows as its content.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The views of activity_torch that its screen keeps, in the order its lookups find them.
 */
public final class ActivityTorchBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout clFlashContainer;

    public final ImageView imgViewTorchOff;

    public final ImageView imgViewTorchOn;

    public final View insetTop;

    public final ShapeableImageView ivIButton;

    public final ShapeableImageView ivRemoveAds;

    public final View viewBottom;

    /**
     * Arguments bind by position, and imgViewTorchOff and imgViewTorchOn are both ImageView, as
     * are the two ShapeableImageViews and the two Views. A swapped pair compiles but shows the off
     * image where the on image belongs.
     */
    public ActivityTorchBinding(ConstraintLayout rootView,
            ConstraintLayout clFlashContainer,
            ImageView imgViewTorchOff,
            ImageView imgViewTorchOn,
            View insetTop,
            ShapeableImageView ivIButton,
            ShapeableImageView ivRemoveAds,
            View viewBottom) {
        this.rootView = rootView;
        this.clFlashContainer = clFlashContainer;
        this.imgViewTorchOff = imgViewTorchOff;
        this.imgViewTorchOn = imgViewTorchOn;
        this.insetTop = insetTop;
        this.ivIButton = ivIButton;
        this.ivRemoveAds = ivRemoveAds;
        this.viewBottom = viewBottom;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
