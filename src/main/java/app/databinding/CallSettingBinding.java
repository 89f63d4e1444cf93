/*
 * Holds the views of the call flash settings screen as final public fields, filled once by the
 * constructor and read directly by screen code. getRoot hands back the ConstraintLayout given
 * first. That is the view a screen passes to setContentView, as BaseActivity.onCreate does with
 * binding.root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The views of activity_call_setting that its screen keeps, in the order its lookups find them.
 */
public final class CallSettingBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot and typed as ConstraintLayout, so callers need no cast to
     * reach layout methods.
     */
    public final ConstraintLayout rootView;

    public final Button btnSettingsTestSettings;

    public final Button btnStopTestSettings;

    /**
     * A bare View, not a widget. When BaseActivity.applyWindowInsets is given it, it sets this
     * view's height to the status bar's top inset.
     */
    public final View insetTop;

    public final ShapeableImageView ivBackArrow;

    public final SeekBar seekBarFlashInterval;

    public final SeekBar seekBarFlashOffTime;

    public final SeekBar seekBarFlashOnTime;

    public final SeekBar seekBarNumberOfFlashes;

    public final TextView tvFlashIntervalNumeric;

    public final TextView tvFlashOffTimeNumeric;

    public final TextView tvFlashOnTimeNumeric;

    public final TextView tvNumberOfFlashesNumeric;

    public final View view;

    /**
     * Each argument goes into the field of the same name, in declaration order. No argument is
     * checked, so a null passed here stays null in its field.
     */
    public CallSettingBinding(ConstraintLayout rootView,
            Button btnSettingsTestSettings,
            Button btnStopTestSettings,
            View insetTop,
            ShapeableImageView ivBackArrow,
            SeekBar seekBarFlashInterval,
            SeekBar seekBarFlashOffTime,
            SeekBar seekBarFlashOnTime,
            SeekBar seekBarNumberOfFlashes,
            TextView tvFlashIntervalNumeric,
            TextView tvFlashOffTimeNumeric,
            TextView tvFlashOnTimeNumeric,
            TextView tvNumberOfFlashesNumeric,
            View view) {
        this.rootView = rootView;
        this.btnSettingsTestSettings = btnSettingsTestSettings;
        this.btnStopTestSettings = btnStopTestSettings;
        this.insetTop = insetTop;
        this.ivBackArrow = ivBackArrow;
        this.seekBarFlashInterval = seekBarFlashInterval;
        this.seekBarFlashOffTime = seekBarFlashOffTime;
        this.seekBarFlashOnTime = seekBarFlashOnTime;
        this.seekBarNumberOfFlashes = seekBarNumberOfFlashes;
        this.tvFlashIntervalNumeric = tvFlashIntervalNumeric;
        this.tvFlashOffTimeNumeric = tvFlashOffTimeNumeric;
        this.tvFlashOnTimeNumeric = tvFlashOnTimeNumeric;
        this.tvNumberOfFlashesNumeric = tvNumberOfFlashesNumeric;
        this.view = view;
    }

    /**
     * Narrows the ViewBinding return type from View to ConstraintLayout, which Java permits as a
     * covariant override.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
