/*
 * Gives typed access to the ten required views of the activity_power_setting layout: a back image,
 * an inset view, a title, battery text views, a threshold SeekBar with its container and numeric
 * label, and a FrameLayout. inflate inflates the layout and passes its root to bind. bind checks
 * each id in declaration order and constructs the holder only when every view is present.
 * Otherwise it throws an exception naming the first missing id, so callers can use each field
 * without null checks.
 */
package com.lorlefen.belterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlefen.belterex.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityPowerSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBatteryThresholdContainer;

  /**
   * A plain FrameLayout that is bound here without any children being looked up inside it.
   */
  @NonNull
  public final FrameLayout flNative;

  /**
   * Typed as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View insetTop;

  @NonNull
  public final ShapeableImageView ivBackArrow;

  /**
   * Only the SeekBar reference is exposed; nothing here sets its range, progress or listener.
   */
  @NonNull
  public final SeekBar seekBarBatteryThreshold;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBatteryThreshold;

  @NonNull
  public final TextView tvBatteryThresholdNumeric;

  /**
   * The class declares five TextView fields, so their order in the constructor call matters: a
   * swap compiles but attaches the wrong text view.
   */
  @NonNull
  public final TextView tvCurrentBattery;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind once all ten views are found.
   */
  private ActivityPowerSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBatteryThresholdContainer, @NonNull FrameLayout flNative,
      @NonNull View insetTop, @NonNull ShapeableImageView ivBackArrow,
      @NonNull SeekBar seekBarBatteryThreshold, @NonNull TextView tvBattery,
      @NonNull TextView tvBatteryThreshold,
      @NonNull TextView tvBatteryThresholdNumeric, @NonNull TextView tvCurrentBattery,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBatteryThresholdContainer = clBatteryThresholdContainer;
    this.flNative = flNative;
    this.insetTop = insetTop;
    this.ivBackArrow = ivBackArrow;
    this.seekBarBatteryThreshold = seekBarBatteryThreshold;
    this.tvBattery = tvBattery;
    this.tvBatteryThreshold = tvBatteryThreshold;
    this.tvBatteryThresholdNumeric = tvBatteryThresholdNumeric;
    this.tvCurrentBattery = tvCurrentBattery;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root ConstraintLayout given to bind, which callers attach to a window or
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityPowerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, while false keeps it detached until the optional
    // step below.
    View root = inflater.inflate(R.layout.activity_power_setting, parent, false);
    if (attachToParent) {
      // Attached only on request; a null parent with attachToParent true is not allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cl_battery_threshold_container;
      // The found view is cast to the variable's type, so an id match of the wrong class throws
      // ClassCastException rather than counting as missing.
      ConstraintLayout clBatteryThresholdContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBatteryThresholdContainer == null) {
        break missingId;
      }

      id = R.id.fl_native;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.insetTop;
      View insetTop = ViewBindings.findChildViewById(rootView, id);
      if (insetTop == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ShapeableImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.seek_bar_battery_threshold;
      // The lookup fails in the same way if the view with this id is not a SeekBar.
      SeekBar seekBarBatteryThreshold = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBatteryThreshold == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_battery_threshold;
      TextView tvBatteryThreshold = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryThreshold == null) {
        break missingId;
      }

      id = R.id.tv_battery_threshold_numeric;
      TextView tvBatteryThresholdNumeric = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryThresholdNumeric == null) {
        break missingId;
      }

      id = R.id.tv_current_battery;
      TextView tvCurrentBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBattery == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast, which runs only after all ten
      // lookups succeed.
      return new ActivityPowerSettingBinding((ConstraintLayout) rootView,
          clBatteryThresholdContainer, flNative, insetTop, ivBackArrow, seekBarBatteryThreshold,
          tvBattery, tvBatteryThreshold, tvBatteryThresholdNumeric, tvCurrentBattery, tvTitle);
    }
    // id holds the lookup that failed. For example, if the first three views are found but
    // iv_back_arrow is not, id is R.id.iv_back_arrow and getResourceName yields its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with that name, so a layout that lacks a view fails at bind
    // time instead of when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
