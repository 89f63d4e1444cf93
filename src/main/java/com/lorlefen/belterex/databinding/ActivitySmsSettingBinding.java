/*
 * Binds the activity_sms_setting layout to typed view references. inflate builds the view tree
 * from that layout, optionally adds it to a parent, and hands the root to bind. bind looks up each
 * required child by id and passes them all to the private constructor. The resulting object holds
 * final references to the test button, the three setting containers with their seek bars and text
 * views, and the other views, with the root available through getRoot. A missing child stops bind
 * with a NullPointerException naming that id, and a root that is not a ConstraintLayout fails on
 * the cast.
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

public final class ActivitySmsSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSettingsTestSms;

  @NonNull
  public final ConstraintLayout clFlashOffTimeSmsContainer;

  @NonNull
  public final ConstraintLayout clFlashOnTimeSmsContainer;

  @NonNull
  public final ConstraintLayout clNoOfFlashSmsContainer;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final ShapeableImageView ivBackArrow;

  @NonNull
  public final SeekBar seekBarFlashOffTimeSms;

  @NonNull
  public final SeekBar seekBarFlashOnTimeSms;

  @NonNull
  public final SeekBar seekBarNumberOfFlashesSms;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TextView tvFlashOffTimeSms;

  @NonNull
  public final TextView tvFlashOffTimeSmsNumeric;

  @NonNull
  public final TextView tvFlashOnTime;

  @NonNull
  public final TextView tvFlashOnTimeSmsNumeric;

  @NonNull
  public final TextView tvNumberOfFlashesSms;

  @NonNull
  public final TextView tvNumberOfFlashesSmsNumeric;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private ActivitySmsSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSettingsTestSms, @NonNull ConstraintLayout clFlashOffTimeSmsContainer,
      @NonNull ConstraintLayout clFlashOnTimeSmsContainer,
      @NonNull ConstraintLayout clNoOfFlashSmsContainer, @NonNull FrameLayout flNative,
      @NonNull ShapeableImageView ivBackArrow, @NonNull SeekBar seekBarFlashOffTimeSms,
      @NonNull SeekBar seekBarFlashOnTimeSms, @NonNull SeekBar seekBarNumberOfFlashesSms,
      @NonNull ScrollView svContainer, @NonNull TextView tvFlashOffTimeSms,
      @NonNull TextView tvFlashOffTimeSmsNumeric, @NonNull TextView tvFlashOnTime,
      @NonNull TextView tvFlashOnTimeSmsNumeric, @NonNull TextView tvNumberOfFlashesSms,
      @NonNull TextView tvNumberOfFlashesSmsNumeric, @NonNull TextView tvTitle, @NonNull View view) {
    // Plain assignments with no checks. The argument order must match the call at the end of bind
    // exactly, since several parameters share a type (seven TextViews, three SeekBars) and a swap
    // would still compile.
    this.rootView = rootView;
    this.btnSettingsTestSms = btnSettingsTestSms;
    this.clFlashOffTimeSmsContainer = clFlashOffTimeSmsContainer;
    this.clFlashOnTimeSmsContainer = clFlashOnTimeSmsContainer;
    this.clNoOfFlashSmsContainer = clNoOfFlashSmsContainer;
    this.flNative = flNative;
    this.ivBackArrow = ivBackArrow;
    this.seekBarFlashOffTimeSms = seekBarFlashOffTimeSms;
    this.seekBarFlashOnTimeSms = seekBarFlashOnTimeSms;
    this.seekBarNumberOfFlashesSms = seekBarNumberOfFlashesSms;
    this.svContainer = svContainer;
    this.tvFlashOffTimeSms = tvFlashOffTimeSms;
    this.tvFlashOffTimeSmsNumeric = tvFlashOffTimeSmsNumeric;
    this.tvFlashOnTime = tvFlashOnTime;
    this.tvFlashOnTimeSmsNumeric = tvFlashOnTimeSmsNumeric;
    this.tvNumberOfFlashesSms = tvNumberOfFlashesSms;
    this.tvNumberOfFlashesSmsNumeric = tvNumberOfFlashesSmsNumeric;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the inflater has no parent to build layout params for the
   * root; the caller attaches the root later, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivitySmsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater create layout params for the
    // root from parent. It also makes inflate return the layout root itself rather than parent,
    // which is what bind needs to search from.
    View root = inflater.inflate(R.layout.activity_sms_setting, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a required view is missing the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySmsSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block exits normally only through the return at its end. Lookups run in the
    // listed order, so when several views are absent, the first one checked is reported: with both
    // tv_title and view missing, tv_title is named.
    missingId: {
      id = R.id.btn_settings_test_sms;
      // findChildViewById searches the views under rootView for this id. The result is cast to the
      // local variable's type, so a view with the right id but a different class fails with
      // ClassCastException rather than a null and a break.
      Button btnSettingsTestSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsTestSms == null) {
        break missingId;
      }

      id = R.id.cl_flash_off_time_sms_container;
      ConstraintLayout clFlashOffTimeSmsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFlashOffTimeSmsContainer == null) {
        break missingId;
      }

      id = R.id.cl_flash_on_time_sms_container;
      ConstraintLayout clFlashOnTimeSmsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFlashOnTimeSmsContainer == null) {
        break missingId;
      }

      id = R.id.cl_no_of_flash_sms_container;
      ConstraintLayout clNoOfFlashSmsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clNoOfFlashSmsContainer == null) {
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

      id = R.id.seek_bar_flash_off_time_sms;
      SeekBar seekBarFlashOffTimeSms = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFlashOffTimeSms == null) {
        break missingId;
      }

      id = R.id.seek_bar_flash_on_time_sms;
      SeekBar seekBarFlashOnTimeSms = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFlashOnTimeSms == null) {
        break missingId;
      }

      id = R.id.seek_bar_number_of_flashes_sms;
      SeekBar seekBarNumberOfFlashesSms = ViewBindings.findChildViewById(rootView, id);
      if (seekBarNumberOfFlashesSms == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tv_flash_off_time_sms;
      TextView tvFlashOffTimeSms = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashOffTimeSms == null) {
        break missingId;
      }

      id = R.id.tv_flash_off_time_sms_numeric;
      TextView tvFlashOffTimeSmsNumeric = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashOffTimeSmsNumeric == null) {
        break missingId;
      }

      id = R.id.tv_flash_on_time;
      TextView tvFlashOnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashOnTime == null) {
        break missingId;
      }

      id = R.id.tv_flash_on_time_sms_numeric;
      TextView tvFlashOnTimeSmsNumeric = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashOnTimeSmsNumeric == null) {
        break missingId;
      }

      id = R.id.tv_number_of_flashes_sms;
      TextView tvNumberOfFlashesSms = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfFlashesSms == null) {
        break missingId;
      }

      id = R.id.tv_number_of_flashes_sms_numeric;
      TextView tvNumberOfFlashesSmsNumeric = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfFlashesSmsNumeric == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivitySmsSettingBinding((ConstraintLayout) rootView, btnSettingsTestSms,
          clFlashOffTimeSmsContainer, clFlashOnTimeSmsContainer, clNoOfFlashSmsContainer, flNative,
          ivBackArrow, seekBarFlashOffTimeSms, seekBarFlashOnTimeSms, seekBarNumberOfFlashesSms,
          svContainer, tvFlashOffTimeSms, tvFlashOffTimeSmsNumeric, tvFlashOnTime,
          tvFlashOnTimeSmsNumeric, tvNumberOfFlashesSms, tvNumberOfFlashesSmsNumeric, tvTitle, view);
    }
    // getResourceName gives the full package:type/entry form, e.g. "Missing required view with ID:
    // com.lorlefen.belterex:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind throws instead of returning null, so a caller never gets a binding with some
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
