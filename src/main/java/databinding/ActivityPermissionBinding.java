package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * The views of activity_permission that PermissionActivity uses; it looks them up itself.
 */
public final class ActivityPermissionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton btnAllow;

    public final MaterialButton btnExit;

    public final View insetTop;

    public final MaterialToolbar toolbar;

    public ActivityPermissionBinding(ConstraintLayout rootView, MaterialButton btnAllow,
            MaterialButton btnExit, View insetTop, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.btnAllow = btnAllow;
        this.btnExit = btnExit;
        this.insetTop = insetTop;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
