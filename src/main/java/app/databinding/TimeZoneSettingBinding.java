/*
 * Holds the quiet hours screen's views as final public fields, set once through the constructor.
 * The containers and time TextViews come in start and stop pairs. getRoot returns the root layout
 * that a screen hands to setContentView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The views of activity_time_zone_setting that its screen keeps, in the order its lookups find them.
 */
public final class TimeZoneSettingBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout clStartContainer;

    public final ConstraintLayout clStopContainer;

    /**
     * A plain View. BaseActivity.applyWindowInsets, when given it, sets its height to the status
     * bar's top inset.
     */
    public final View insetTop;

    public final ShapeableImageView ivBack;

    public final ShapeableImageView ivFlashAlertSwitch;

    public final TextView tvStartTimeValue;

    public final TextView tvStopTimeValue;

    /**
     * Eight arguments, each stored as given in the field of the same name. None of them is
     * null-checked.
     */
    public TimeZoneSettingBinding(ConstraintLayout rootView,
            ConstraintLayout clStartContainer,
            ConstraintLayout clStopContainer,
            View insetTop,
            ShapeableImageView ivBack,
            ShapeableImageView ivFlashAlertSwitch,
            TextView tvStartTimeValue,
            TextView tvStopTimeValue) {
        this.rootView = rootView;
        this.clStartContainer = clStartContainer;
        this.clStopContainer = clStopContainer;
        this.insetTop = insetTop;
        this.ivBack = ivBack;
        this.ivFlashAlertSwitch = ivFlashAlertSwitch;
        this.tvStartTimeValue = tvStartTimeValue;
        this.tvStopTimeValue = tvStopTimeValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
