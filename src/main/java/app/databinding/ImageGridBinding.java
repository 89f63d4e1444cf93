/*
 * Holds direct references to the views of a grid of six images so callers reach each child without
 * repeated lookups. The constructor only stores what it is given, and getRoot hands back the outer
 * ConstraintLayout for the caller to display or attach.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageGridBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    /**
     * Inner container, held separately from rootView; getRoot returns rootView, never this one.
     */
    public final ConstraintLayout content;
    
    public final View divider;
    
    public final ShapeableImageView imageOne;
    
    public final ShapeableImageView imageTwo;
    
    public final ShapeableImageView imageThree;
    
    public final ShapeableImageView imageFour;
    
    public final ShapeableImageView imageFive;
    
    public final ShapeableImageView imageSix;
    
    public final View footer;
    /**
     * Each argument is stored exactly as passed, with no null checks, so a null argument leaves
     * that final field null for the binding's whole life.
     */
    public ImageGridBinding(ConstraintLayout rootView, ConstraintLayout content,
            View divider, ShapeableImageView imageOne,
            ShapeableImageView imageTwo, ShapeableImageView imageThree,
            ShapeableImageView imageFour, ShapeableImageView imageFive,
            ShapeableImageView imageSix, View footer) {
        this.rootView = rootView;
        this.content = content;
        this.divider = divider;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.footer = footer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
