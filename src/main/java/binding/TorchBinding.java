/*
 * Holds the torch layout's root and its two torch images as final fields, set once by the
 * constructor. rootView stays private and is reached only through getRoot.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The two overlapping torch images of app.belterex.settings.TorchFragment's layout and its root.
 */
public final class TorchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imgViewTorchOff;
    @NonNull
    public final ImageView imgViewTorchOn;

    public TorchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgViewTorchOff,
                        @NonNull ImageView imgViewTorchOn) {
        this.rootView = rootView;
        this.imgViewTorchOff = imgViewTorchOff;
        this.imgViewTorchOn = imgViewTorchOn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
