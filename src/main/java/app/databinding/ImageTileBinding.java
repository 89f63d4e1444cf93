/*
 * Holds direct references to a tile's six images, its divider and footer, with rootView as the
 * only container. Construction just stores the views, and getRoot returns rootView so the tile can
 * be shown or attached by its owner.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageTileBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final View divider;
    
    public final ShapeableImageView imageOne;
    
    public final ShapeableImageView imageTwo;
    
    public final ShapeableImageView imageThree;
    
    public final ShapeableImageView imageFour;
    
    public final ShapeableImageView imageFive;
    
    public final ShapeableImageView imageSix;
    
    public final View footer;
    /**
     * Arguments are assigned unchecked to final fields, so whatever is passed, including null,
     * stays fixed for the binding's life.
     */
    public ImageTileBinding(ConstraintLayout rootView, View divider,
            ShapeableImageView imageOne, ShapeableImageView imageTwo,
            ShapeableImageView imageThree, ShapeableImageView imageFour,
            ShapeableImageView imageFive, ShapeableImageView imageSix,
            View footer) {
        this.rootView = rootView;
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
