/*
 * Binds the activity_mode_settings layout: a ConstraintLayout root plus nineteen children. These
 * are three ConstraintLayout containers, a FrameLayout, nine ShapeableImageViews, a ScrollView,
 * four TextViews and one plain View. inflate creates the tree and delegates to bind, which also
 * accepts a tree inflated elsewhere. bind looks up each id in field order and builds the binding
 * only if no lookup comes back null; otherwise it throws, naming the first missing id.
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

public final class ActivityModeSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSilentContainer;

  @NonNull
  public final ConstraintLayout clSoundContainer;

  @NonNull
  public final ConstraintLayout clVibrateContainer;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final ShapeableImageView ivBackArrow;

  @NonNull
  public final ShapeableImageView ivIButton;

  @NonNull
  public final ShapeableImageView ivRemoveAds;

  @NonNull
  public final ShapeableImageView ivSilentIcon;

  @NonNull
  public final ShapeableImageView ivSilentSwitch;

  @NonNull
  public final ShapeableImageView ivSoundIcon;

  @NonNull
  public final ShapeableImageView ivSoundSwitch;

  @NonNull
  public final ShapeableImageView ivVibrateIcon;

  @NonNull
  public final ShapeableImageView ivVibrateSwitch;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TextView tvSilentAlert;

  @NonNull
  public final TextView tvSoundAlert;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVibrateAlert;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so callers can only obtain an instance through bind after every lookup has succeeded.
   */
  private ActivityModeSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSilentContainer, @NonNull ConstraintLayout clSoundContainer,
      @NonNull ConstraintLayout clVibrateContainer, @NonNull FrameLayout flNative,
      @NonNull ShapeableImageView ivBackArrow, @NonNull ShapeableImageView ivIButton,
      @NonNull ShapeableImageView ivRemoveAds, @NonNull ShapeableImageView ivSilentIcon,
      @NonNull ShapeableImageView ivSilentSwitch, @NonNull ShapeableImageView ivSoundIcon,
      @NonNull ShapeableImageView ivSoundSwitch, @NonNull ShapeableImageView ivVibrateIcon,
      @NonNull ShapeableImageView ivVibrateSwitch, @NonNull ScrollView svContainer,
      @NonNull TextView tvSilentAlert, @NonNull TextView tvSoundAlert, @NonNull TextView tvTitle,
      @NonNull TextView tvVibrateAlert, @NonNull View view) {
    this.rootView = rootView;
    this.clSilentContainer = clSilentContainer;
    this.clSoundContainer = clSoundContainer;
    this.clVibrateContainer = clVibrateContainer;
    this.flNative = flNative;
    this.ivBackArrow = ivBackArrow;
    this.ivIButton = ivIButton;
    this.ivRemoveAds = ivRemoveAds;
    this.ivSilentIcon = ivSilentIcon;
    this.ivSilentSwitch = ivSilentSwitch;
    this.ivSoundIcon = ivSoundIcon;
    this.ivSoundSwitch = ivSoundSwitch;
    this.ivVibrateIcon = ivVibrateIcon;
    this.ivVibrateSwitch = ivVibrateSwitch;
    this.svContainer = svContainer;
    this.tvSilentAlert = tvSilentAlert;
    this.tvSoundAlert = tvSoundAlert;
    this.tvTitle = tvTitle;
    this.tvVibrateAlert = tvVibrateAlert;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false for attach lets the inflater build layout params from the parent.
    // The explicit addView follows, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_mode_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModeSettingsBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the throw below can read the id that failed.
    int id;
    // A null lookup breaks out of missingId, skipping the later lookups. Example: if
    // iv_sound_switch is absent, id holds R.id.iv_sound_switch at the break, and the lookups from
    // iv_vibrate_icon to view never run.
    missingId: {
      id = R.id.cl_silent_container;
      // findChildViewById searches each direct child of rootView and that child's subtree,
      // returning null when nothing matches. The root itself is never matched, but nesting depth
      // does not matter.
      ConstraintLayout clSilentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSilentContainer == null) {
        break missingId;
      }

      id = R.id.cl_sound_container;
      ConstraintLayout clSoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSoundContainer == null) {
        break missingId;
      }

      id = R.id.cl_vibrate_container;
      ConstraintLayout clVibrateContainer = ViewBindings.findChildViewById(rootView, id);
      if (clVibrateContainer == null) {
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

      id = R.id.iv_i_button;
      ShapeableImageView ivIButton = ViewBindings.findChildViewById(rootView, id);
      if (ivIButton == null) {
        break missingId;
      }

      id = R.id.iv_remove_ads;
      ShapeableImageView ivRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAds == null) {
        break missingId;
      }

      id = R.id.iv_silent_icon;
      ShapeableImageView ivSilentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSilentIcon == null) {
        break missingId;
      }

      id = R.id.iv_silent_switch;
      ShapeableImageView ivSilentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSilentSwitch == null) {
        break missingId;
      }

      id = R.id.iv_sound_icon;
      ShapeableImageView ivSoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundIcon == null) {
        break missingId;
      }

      id = R.id.iv_sound_switch;
      ShapeableImageView ivSoundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundSwitch == null) {
        break missingId;
      }

      id = R.id.iv_vibrate_icon;
      ShapeableImageView ivVibrateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVibrateIcon == null) {
        break missingId;
      }

      id = R.id.iv_vibrate_switch;
      ShapeableImageView ivVibrateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivVibrateSwitch == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tv_silent_alert;
      TextView tvSilentAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvSilentAlert == null) {
        break missingId;
      }

      id = R.id.tv_sound_alert;
      TextView tvSoundAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundAlert == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vibrate_alert;
      TextView tvVibrateAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvVibrateAlert == null) {
        break missingId;
      }

      // The last lookup; if only this view is absent, all eighteen earlier views were found and
      // the error names just view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new ActivityModeSettingsBinding((ConstraintLayout) rootView, clSilentContainer,
          clSoundContainer, clVibrateContainer, flNative, ivBackArrow, ivIButton, ivRemoveAds,
          ivSilentIcon, ivSilentSwitch, ivSoundIcon, ivSoundSwitch, ivVibrateIcon, ivVibrateSwitch,
          svContainer, tvSilentAlert, tvSoundAlert, tvTitle, tvVibrateAlert, view);
    }
    // getResourceName maps the int id to its package:type/entry name, so the iv_sound_switch
    // example yields a message ending in id/iv_sound_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
