/*
 * Holds typed references to the root and to each id'd child of the activity_advance_settings
 * layout, so callers use fields instead of repeated id lookups. Both inflate methods inflate the
 * layout and then hand the root to bind. bind looks up sixteen children and builds the instance
 * only if every one is found; otherwise it throws a NullPointerException that names the first id
 * it could not find. Instances come only from bind, because the constructor is private.
 */
package com.lorlefen.belterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlefen.belterex.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Implements ViewBinding, so generic code can reach the layout root through getRoot.
 */
public final class ActivityAdvanceSettingsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and is checked non-null by bind before the constructor runs, so
   * callers need no null checks.
   */
  @NonNull
  public final ConstraintLayout clFlashOnCallContainer;

  @NonNull
  public final ConstraintLayout clFlashOnSmsContainer;

  @NonNull
  public final ConstraintLayout clPowerSavingContainer;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final ShapeableImageView ivBackArrow;

  @NonNull
  public final ShapeableImageView ivFlashOnCallSwitch;

  @NonNull
  public final ShapeableImageView ivFlashOnSmsSwitch;

  @NonNull
  public final ShapeableImageView ivIButton;

  @NonNull
  public final ShapeableImageView ivPowerSavingSwitch;

  @NonNull
  public final ShapeableImageView ivRemoveAds;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TextView tvFlashOnCall;

  @NonNull
  public final TextView tvFlashOnSms;

  @NonNull
  public final TextView tvPowerSaving;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Only stores the references; every argument has already been checked by bind.
   */
  private ActivityAdvanceSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFlashOnCallContainer,
      @NonNull ConstraintLayout clFlashOnSmsContainer,
      @NonNull ConstraintLayout clPowerSavingContainer, @NonNull FrameLayout flNative,
      @NonNull ShapeableImageView ivBackArrow, @NonNull ShapeableImageView ivFlashOnCallSwitch,
      @NonNull ShapeableImageView ivFlashOnSmsSwitch, @NonNull ShapeableImageView ivIButton,
      @NonNull ShapeableImageView ivPowerSavingSwitch, @NonNull ShapeableImageView ivRemoveAds,
      @NonNull ScrollView svContainer, @NonNull TextView tvFlashOnCall,
      @NonNull TextView tvFlashOnSms, @NonNull TextView tvPowerSaving, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.clFlashOnCallContainer = clFlashOnCallContainer;
    this.clFlashOnSmsContainer = clFlashOnSmsContainer;
    this.clPowerSavingContainer = clPowerSavingContainer;
    this.flNative = flNative;
    this.ivBackArrow = ivBackArrow;
    this.ivFlashOnCallSwitch = ivFlashOnCallSwitch;
    this.ivFlashOnSmsSwitch = ivFlashOnSmsSwitch;
    this.ivIButton = ivIButton;
    this.ivPowerSavingSwitch = ivPowerSavingSwitch;
    this.ivRemoveAds = ivRemoveAds;
    this.svContainer = svContainer;
    this.tvFlashOnCall = tvFlashOnCall;
    this.tvFlashOnSms = tvFlashOnSms;
    this.tvPowerSaving = tvPowerSaving;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvanceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvanceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so that inflate returns the layout root rather than the
    // parent; when attaching is wanted, it is done by hand below.
    View root = inflater.inflate(R.layout.activity_advance_settings, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvanceSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block, which skips the constructor call and falls
    // through to the throw, with id still holding the id that failed.
    missingId: {
      // Lookups run in alphabetical order of the id names, which decides the reported id when
      // several are missing: with both sv_container and tv_title absent, the message names
      // sv_container.
      id = R.id.cl_flash_on_call_container;
      ConstraintLayout clFlashOnCallContainer = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById searches inside rootView, so only views in this layout's hierarchy can
      // satisfy a lookup.
      if (clFlashOnCallContainer == null) {
        break missingId;
      }

      id = R.id.cl_flash_on_sms_container;
      ConstraintLayout clFlashOnSmsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFlashOnSmsContainer == null) {
        break missingId;
      }

      id = R.id.cl_power_saving_container;
      ConstraintLayout clPowerSavingContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPowerSavingContainer == null) {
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

      id = R.id.iv_flash_on_call_switch;
      ShapeableImageView ivFlashOnCallSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashOnCallSwitch == null) {
        break missingId;
      }

      id = R.id.iv_flash_on_sms_switch;
      ShapeableImageView ivFlashOnSmsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashOnSmsSwitch == null) {
        break missingId;
      }

      id = R.id.iv_i_button;
      ShapeableImageView ivIButton = ViewBindings.findChildViewById(rootView, id);
      if (ivIButton == null) {
        break missingId;
      }

      id = R.id.iv_power_saving_switch;
      ShapeableImageView ivPowerSavingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerSavingSwitch == null) {
        break missingId;
      }

      id = R.id.iv_remove_ads;
      ShapeableImageView ivRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAds == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tv_flash_on_call;
      TextView tvFlashOnCall = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashOnCall == null) {
        break missingId;
      }

      id = R.id.tv_flash_on_sms;
      TextView tvFlashOnSms = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashOnSms == null) {
        break missingId;
      }

      id = R.id.tv_power_saving;
      TextView tvPowerSaving = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerSaving == null) {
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

      // The cast requires the root itself to be a ConstraintLayout; any other root type fails here
      // even after every child was found.
      return new ActivityAdvanceSettingsBinding((ConstraintLayout) rootView, clFlashOnCallContainer,
          clFlashOnSmsContainer, clPowerSavingContainer, flNative, ivBackArrow, ivFlashOnCallSwitch,
          ivFlashOnSmsSwitch, ivIButton, ivPowerSavingSwitch, ivRemoveAds, svContainer,
          tvFlashOnCall, tvFlashOnSms, tvPowerSaving, tvTitle, view);
    }
    // The label and this String share the name missingId without a clash, because Java keeps
    // statement labels in a separate namespace from variables.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the full resource name, for example "Missing required view with ID:
    // com.lorlefen.belterex:id/tv_title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
