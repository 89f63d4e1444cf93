package databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The views of activity_power_setting that its screen keeps, in the order its lookups find them.
 */
public final class ActivityPowerSettingBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View insetTop;

    public final ShapeableImageView ivBackArrow;

    public final SeekBar seekBarBatteryThreshold;

    public final TextView tvBatteryThresholdNumeric;

    public final TextView tvCurrentBattery;

    public ActivityPowerSettingBinding(ConstraintLayout rootView,
            View insetTop,
            ShapeableImageView ivBackArrow,
            SeekBar seekBarBatteryThreshold,
            TextView tvBatteryThresholdNumeric,
            TextView tvCurrentBattery) {
        this.rootView = rootView;
        this.insetTop = insetTop;
        this.ivBackArrow = ivBackArrow;
        this.seekBarBatteryThreshold = seekBarBatteryThreshold;
        this.tvBatteryThresholdNumeric = tvBatteryThresholdNumeric;
        this.tvCurrentBattery = tvCurrentBattery;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
