/*
 * Binds the activity_time_zone_setting layout to typed view references. inflate builds the views
 * from that layout, adds the root to a parent when asked, and passes it to bind. bind fetches the
 * start and stop containers, the image views, the toolbar with its title, and the start and stop
 * time labels and values, each by id and in a fixed order. It then hands them to the private
 * constructor, which only stores them. The first id with no matching view ends bind with a
 * NullPointerException naming that resource.
 */
package com.lorlefen.belterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlefen.belterex.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityTimeZoneSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStartContainer;

  @NonNull
  public final ConstraintLayout clStopContainer;

  @NonNull
  public final FrameLayout flNativeAdd;

  @NonNull
  public final ShapeableImageView ivBack;

  @NonNull
  public final ShapeableImageView ivEnd;

  @NonNull
  public final ShapeableImageView ivFlashAlertSwitch;

  @NonNull
  public final ShapeableImageView ivStart;

  /**
   * Typed as MaterialToolbar, so the view with id toolbar must be that class or a subclass.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeValue;

  @NonNull
  public final TextView tvStopTime;

  @NonNull
  public final TextView tvStopTimeValue;

  /**
   * Only bind calls this, and only with non-null views, so every field is set once and never null
   * afterwards. Parameter order must match bind's call, as many arguments share the TextView and
   * ShapeableImageView types.
   */
  private ActivityTimeZoneSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStartContainer, @NonNull ConstraintLayout clStopContainer,
      @NonNull FrameLayout flNativeAdd, @NonNull ShapeableImageView ivBack,
      @NonNull ShapeableImageView ivEnd, @NonNull ShapeableImageView ivFlashAlertSwitch,
      @NonNull ShapeableImageView ivStart, @NonNull MaterialToolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvStartTime,
      @NonNull TextView tvStartTimeValue, @NonNull TextView tvStopTime,
      @NonNull TextView tvStopTimeValue) {
    this.rootView = rootView;
    this.clStartContainer = clStartContainer;
    this.clStopContainer = clStopContainer;
    this.flNativeAdd = flNativeAdd;
    this.ivBack = ivBack;
    this.ivEnd = ivEnd;
    this.ivFlashAlertSwitch = ivFlashAlertSwitch;
    this.ivStart = ivStart;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeValue = tvStartTimeValue;
    this.tvStopTime = tvStopTime;
    this.tvStopTimeValue = tvStopTimeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityTimeZoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeZoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root instead of parent, while
    // parent, if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_time_zone_setting, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeZoneSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores the id it is about to look up before searching, so when a lookup returns
    // null and breaks out, id still holds that failing id for the message. For example, if iv_end
    // is absent, the block stops there and later ids are never checked.
    missingId: {
      id = R.id.cl_start_container;
      ConstraintLayout clStartContainer = ViewBindings.findChildViewById(rootView, id);
      if (clStartContainer == null) {
        break missingId;
      }

      id = R.id.cl_stop_container;
      ConstraintLayout clStopContainer = ViewBindings.findChildViewById(rootView, id);
      if (clStopContainer == null) {
        break missingId;
      }

      id = R.id.fl_native_add;
      FrameLayout flNativeAdd = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ShapeableImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_end;
      ShapeableImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_flash_alert_switch;
      ShapeableImageView ivFlashAlertSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashAlertSwitch == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ShapeableImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A view with this id but a class other than MaterialToolbar causes a ClassCastException at
      // this assignment, not a null.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_value;
      TextView tvStartTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_stop_time;
      TextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTime == null) {
        break missingId;
      }

      id = R.id.tv_stop_time_value;
      TextView tvStopTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTimeValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws after all lookups have passed.
      return new ActivityTimeZoneSettingBinding((ConstraintLayout) rootView, clStartContainer,
          clStopContainer, flNativeAdd, ivBack, ivEnd, ivFlashAlertSwitch, ivStart, toolbar,
          toolbarTitle, tvStartTime, tvStartTimeValue, tvStopTime, tvStopTimeValue);
    }
    // Names the full resource, e.g. com.lorlefen.belterex:id/tv_stop_time_value when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
