/*
 * Holds typed references to the root and to each id'd child of the activity_call_setting layout,
 * among them four SeekBars, each listed beside TextViews of a similar name. Both inflate methods
 * inflate the layout and then pass its root to bind, which looks up twenty-three children in a
 * fixed order. If all are present, bind builds the instance through the private constructor;
 * otherwise it throws a NullPointerException that names the first id it could not find. The result
 * is a set of final fields that callers can read without null checks.
 */
package com.lorlefen.belterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlefen.belterex.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Implements ViewBinding, so code that works with any binding can still reach the root through
 * getRoot.
 */
public final class ActivityCallSettingBinding implements ViewBinding {
  /**
   * The view that was given to bind, kept as ConstraintLayout because bind casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and filled only after bind has confirmed its view exists, so none
   * of them is ever null.
   */
  @NonNull
  public final Button btnSettingsTestSettings;

  @NonNull
  public final Button btnStopTestSettings;

  @NonNull
  public final ConstraintLayout clFlashIntervalContainer;

  @NonNull
  public final ConstraintLayout clFlashOffTimeContainer;

  @NonNull
  public final ConstraintLayout clFlashOnTimeContainer;

  @NonNull
  public final ConstraintLayout clNoOfFlashContainer;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final ShapeableImageView ivBackArrow;

  @NonNull
  public final SeekBar seekBarFlashInterval;

  @NonNull
  public final SeekBar seekBarFlashOffTime;

  @NonNull
  public final SeekBar seekBarFlashOnTime;

  @NonNull
  public final SeekBar seekBarNumberOfFlashes;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TextView tvFlashInterval;

  @NonNull
  public final TextView tvFlashIntervalNumeric;

  @NonNull
  public final TextView tvFlashOffTime;

  @NonNull
  public final TextView tvFlashOffTimeNumeric;

  @NonNull
  public final TextView tvFlashOnTime;

  @NonNull
  public final TextView tvFlashOnTimeNumeric;

  @NonNull
  public final TextView tvNumberOfFlashes;

  @NonNull
  public final TextView tvNumberOfFlashesNumeric;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so the lookup for this id succeeds whatever view class the layout uses.
   */
  @NonNull
  public final View view;

  /**
   * Takes the root and the children in the same alphabetical order as the fields, and bind passes
   * them in that order. Adding a child view therefore means changing the field list, this
   * parameter list and bind together.
   */
  private ActivityCallSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSettingsTestSettings, @NonNull Button btnStopTestSettings,
      @NonNull ConstraintLayout clFlashIntervalContainer,
      @NonNull ConstraintLayout clFlashOffTimeContainer,
      @NonNull ConstraintLayout clFlashOnTimeContainer,
      @NonNull ConstraintLayout clNoOfFlashContainer, @NonNull FrameLayout flNative,
      @NonNull ShapeableImageView ivBackArrow, @NonNull SeekBar seekBarFlashInterval,
      @NonNull SeekBar seekBarFlashOffTime, @NonNull SeekBar seekBarFlashOnTime,
      @NonNull SeekBar seekBarNumberOfFlashes, @NonNull ScrollView svContainer,
      @NonNull TextView tvFlashInterval, @NonNull TextView tvFlashIntervalNumeric,
      @NonNull TextView tvFlashOffTime, @NonNull TextView tvFlashOffTimeNumeric,
      @NonNull TextView tvFlashOnTime, @NonNull TextView tvFlashOnTimeNumeric,
      @NonNull TextView tvNumberOfFlashes, @NonNull TextView tvNumberOfFlashesNumeric,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnSettingsTestSettings = btnSettingsTestSettings;
    this.btnStopTestSettings = btnStopTestSettings;
    this.clFlashIntervalContainer = clFlashIntervalContainer;
    this.clFlashOffTimeContainer = clFlashOffTimeContainer;
    this.clFlashOnTimeContainer = clFlashOnTimeContainer;
    this.clNoOfFlashContainer = clNoOfFlashContainer;
    this.flNative = flNative;
    this.ivBackArrow = ivBackArrow;
    this.seekBarFlashInterval = seekBarFlashInterval;
    this.seekBarFlashOffTime = seekBarFlashOffTime;
    this.seekBarFlashOnTime = seekBarFlashOnTime;
    this.seekBarNumberOfFlashes = seekBarNumberOfFlashes;
    this.svContainer = svContainer;
    this.tvFlashInterval = tvFlashInterval;
    this.tvFlashIntervalNumeric = tvFlashIntervalNumeric;
    this.tvFlashOffTime = tvFlashOffTime;
    this.tvFlashOffTimeNumeric = tvFlashOffTimeNumeric;
    this.tvFlashOnTime = tvFlashOnTime;
    this.tvFlashOnTimeNumeric = tvFlashOnTimeNumeric;
    this.tvNumberOfFlashes = tvNumberOfFlashes;
    this.tvNumberOfFlashesNumeric = tvNumberOfFlashesNumeric;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because attaching makes inflate return the parent rather
    // than this layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_call_setting, parent, false);
    // A true flag with a null parent fails at addView, so callers who attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares the lookup path with bind, so an inflated layout that lacks a child throws the same
    // NullPointerException.
    return bind(root);
  }

  @NonNull
  public static ActivityCallSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call; control
    // reaches the throw below, with id left at the id that was not found.
    missingId: {
      // The ids are checked in alphabetical order, so only the earliest missing one is reported:
      // with both btn_settings_test_settings and tv_title absent, the message names
      // btn_settings_test_settings.
      id = R.id.btn_settings_test_settings;
      // findChildViewById looks only inside rootView, so a view with this id elsewhere in the
      // window does not count.
      Button btnSettingsTestSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsTestSettings == null) {
        break missingId;
      }

      id = R.id.btn_stop_test_settings;
      Button btnStopTestSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnStopTestSettings == null) {
        break missingId;
      }

      id = R.id.cl_flash_interval_container;
      ConstraintLayout clFlashIntervalContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFlashIntervalContainer == null) {
        break missingId;
      }

      id = R.id.cl_flash_off_time_container;
      ConstraintLayout clFlashOffTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFlashOffTimeContainer == null) {
        break missingId;
      }

      id = R.id.cl_flash_on_time_container;
      ConstraintLayout clFlashOnTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFlashOnTimeContainer == null) {
        break missingId;
      }

      id = R.id.cl_no_of_flash_container;
      ConstraintLayout clNoOfFlashContainer = ViewBindings.findChildViewById(rootView, id);
      if (clNoOfFlashContainer == null) {
        break missingId;
      }

      id = R.id.fl_native;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ShapeableImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      // The seek_bar_ ids sort after iv_back_arrow and before sv_container, which is why the four
      // SeekBars are checked between those two.
      id = R.id.seek_bar_flash_interval;
      SeekBar seekBarFlashInterval = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFlashInterval == null) {
        break missingId;
      }

      id = R.id.seek_bar_flash_off_time;
      SeekBar seekBarFlashOffTime = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFlashOffTime == null) {
        break missingId;
      }

      id = R.id.seek_bar_flash_on_time;
      SeekBar seekBarFlashOnTime = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFlashOnTime == null) {
        break missingId;
      }

      id = R.id.seek_bar_number_of_flashes;
      SeekBar seekBarNumberOfFlashes = ViewBindings.findChildViewById(rootView, id);
      if (seekBarNumberOfFlashes == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tv_flash_interval;
      TextView tvFlashInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashInterval == null) {
        break missingId;
      }

      id = R.id.tv_flash_interval_numeric;
      TextView tvFlashIntervalNumeric = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashIntervalNumeric == null) {
        break missingId;
      }

      id = R.id.tv_flash_off_time;
      TextView tvFlashOffTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashOffTime == null) {
        break missingId;
      }

      id = R.id.tv_flash_off_time_numeric;
      TextView tvFlashOffTimeNumeric = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashOffTimeNumeric == null) {
        break missingId;
      }

      id = R.id.tv_flash_on_time;
      TextView tvFlashOnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashOnTime == null) {
        break missingId;
      }

      id = R.id.tv_flash_on_time_numeric;
      TextView tvFlashOnTimeNumeric = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashOnTimeNumeric == null) {
        break missingId;
      }

      id = R.id.tv_number_of_flashes;
      TextView tvNumberOfFlashes = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfFlashes == null) {
        break missingId;
      }

      id = R.id.tv_number_of_flashes_numeric;
      TextView tvNumberOfFlashesNumeric = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfFlashesNumeric == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Checked last because "view" sorts after every other id name here, and looked up as plain
      // View.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; another root type fails at this cast even when
      // every child was found.
      return new ActivityCallSettingBinding((ConstraintLayout) rootView, btnSettingsTestSettings,
          btnStopTestSettings, clFlashIntervalContainer, clFlashOffTimeContainer,
          clFlashOnTimeContainer, clNoOfFlashContainer, flNative, ivBackArrow, seekBarFlashInterval,
          seekBarFlashOffTime, seekBarFlashOnTime, seekBarNumberOfFlashes, svContainer,
          tvFlashInterval, tvFlashIntervalNumeric, tvFlashOffTime, tvFlashOffTimeNumeric,
          tvFlashOnTime, tvFlashOnTimeNumeric, tvNumberOfFlashes, tvNumberOfFlashesNumeric, tvTitle,
          view);
    }
    // This String reuses the label's name, which Java allows because labels live in a separate
    // namespace from variables.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.lorlefen.belterex:id/btn_stop_test_settings".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
