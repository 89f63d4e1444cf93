package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of activity_view_location that ViewLocationActivity uses. The constructor stores each
 * argument as given.
 */
public final class ViewLocationBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout clHomeContainer;

    public final ConstraintLayout clOfficeContainer;

    public final FrameLayout flBanner;

    public final ImageView ivAddLocation;

    public final ImageView ivBack;

    public final RecyclerView rvSavedLocations;

    public final TextView tvPlaceHolder;

    public final View view;

    public ViewLocationBinding(ConstraintLayout rootView, ConstraintLayout clHomeContainer,
            ConstraintLayout clOfficeContainer, FrameLayout flBanner, ImageView ivAddLocation,
            ImageView ivBack, RecyclerView rvSavedLocations, TextView tvPlaceHolder, View view) {
        this.rootView = rootView;
        this.clHomeContainer = clHomeContainer;
        this.clOfficeContainer = clOfficeContainer;
        this.flBanner = flBanner;
        this.ivAddLocation = ivAddLocation;
        this.ivBack = ivBack;
        this.rvSavedLocations = rvSavedLocations;
        this.tvPlaceHolder = tvPlaceHolder;
        this.view = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
