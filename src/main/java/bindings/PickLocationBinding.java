package bindings;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The views of activity_pick_location that PickLocationActivity uses. The constructor stores each
 * argument as given.
 */
public final class PickLocationBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final Button btnSave;

    public final ConstraintLayout clProgressBar;

    public final EditText etLocation;

    public final ShapeableImageView ivBack;

    public final EditText tvAddress;

    public PickLocationBinding(LinearLayout rootView, Button btnSave, ConstraintLayout clProgressBar,
            EditText etLocation, ShapeableImageView ivBack, EditText tvAddress) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.clProgressBar = clProgressBar;
        this.etLocation = etLocation;
        this.ivBack = ivBack;
        this.tvAddress = tvAddress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
