/*
 * Holds references to a layout made of a header, five panels, a frame, three images, a divider and
 * two footers. The constructor only stores the views it receives, and getRoot returns the outer
 * ConstraintLayout for the caller to attach or display.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class PanelLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final ConstraintLayout header;
    
    public final ConstraintLayout panelOne;
    
    public final ConstraintLayout panelTwo;
    
    public final ConstraintLayout panelThree;
    
    public final ConstraintLayout panelFour;
    
    public final ConstraintLayout panelFive;
    
    /**
     * The only FrameLayout in the binding, so it is the slot to use when swapping a single child
     * view in and out.
     */
    public final FrameLayout frame;
    
    public final View divider;
    
    public final ShapeableImageView imageOne;
    
    public final ShapeableImageView imageTwo;
    
    public final ShapeableImageView imageThree;
    
    public final View footerOne;
    
    public final View footerTwo;
    /**
     * All fourteen arguments are assigned in order to final fields without checks, so the caller
     * must pass each view in the matching position; two views of the same type swapped by mistake
     * still compile.
     */
    public PanelLayoutBinding(ConstraintLayout rootView, ConstraintLayout header,
            ConstraintLayout panelOne, ConstraintLayout panelTwo,
            ConstraintLayout panelThree, ConstraintLayout panelFour,
            ConstraintLayout panelFive, FrameLayout frame,
            View divider, ShapeableImageView imageOne,
            ShapeableImageView imageTwo, ShapeableImageView imageThree,
            View footerOne, View footerTwo) {
        this.rootView = rootView;
        this.header = header;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.panelFour = panelFour;
        this.panelFive = panelFive;
        this.frame = frame;
        this.divider = divider;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.footerOne = footerOne;
        this.footerTwo = footerTwo;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
