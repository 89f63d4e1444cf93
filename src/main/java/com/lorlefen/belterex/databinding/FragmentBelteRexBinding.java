/*
 * Wraps one inflated layout and holds typed references to its views, so callers reach each widget
 * through a field instead of looking it up by ID. Either inflate method creates the view tree and
 * then hands its root to bind. bind looks up every required child by resource ID, in a fixed
 * order, and either returns a fully populated instance or throws naming the first ID it could not
 * find. Instances are immutable after construction, and all state is the set of final view
 * references taken from one tree.
 */
package com.lorlefen.belterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlefen.belterex.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Implements ViewBinding, so generic code can get the root through getRoot without knowing the
 * concrete layout type.
 */
public final class FragmentBelteRexBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; it is kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and non-null once an instance exists, because bind throws
   * before construction if any lookup returns null.
   */
  @NonNull
  public final Button btnAdvanceSettings;

  @NonNull
  public final ConstraintLayout clLocationContainer;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final ImageView imageViewAppEnable;

  @NonNull
  public final ImageView imageViewCall;

  @NonNull
  public final ImageView imageViewFlashOnCall;

  @NonNull
  public final ImageView imageViewFlashOnOther;

  @NonNull
  public final ImageView imageViewFlashOnSms;

  @NonNull
  public final ImageView imageViewNormal;

  @NonNull
  public final ImageView imageViewNormalMode;

  @NonNull
  public final ImageView imageViewOther;

  @NonNull
  public final ImageView imageViewSilent;

  @NonNull
  public final ImageView imageViewSilentMode;

  @NonNull
  public final ImageView imageViewSms;

  @NonNull
  public final ImageView imageViewVibrate;

  @NonNull
  public final ImageView imageViewVibrateMode;

  @NonNull
  public final ShapeableImageView ivLocationIcon;

  @NonNull
  public final ShapeableImageView ivRightArrowIcon;

  @NonNull
  public final LinearLayout layoutAppEnable;

  @NonNull
  public final ConstraintLayout layoutGeneral;

  @NonNull
  public final ConstraintLayout layoutMode;

  @NonNull
  public final TextView textGeneral;

  @NonNull
  public final TextView textMode;

  @NonNull
  public final TextView tvAppEnable;

  @NonNull
  public final TextView tvFlashOnCall;

  @NonNull
  public final TextView tvFlashOnOther;

  @NonNull
  public final TextView tvFlashOnSms;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvNormalMode;

  @NonNull
  public final TextView tvSavedLocationTitle;

  @NonNull
  public final TextView tvSilentMode;

  @NonNull
  public final TextView tvVibrateMode;

  /**
   * Private, so bind is the only way to create an instance. The parameter order must match the
   * argument order in bind's constructor call, since several neighbouring parameters share a type
   * and a swap would still compile.
   */
  private FragmentBelteRexBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdvanceSettings,
      @NonNull ConstraintLayout clLocationContainer, @NonNull FrameLayout flNative,
      @NonNull ImageView imageViewAppEnable, @NonNull ImageView imageViewCall,
      @NonNull ImageView imageViewFlashOnCall, @NonNull ImageView imageViewFlashOnOther,
      @NonNull ImageView imageViewFlashOnSms, @NonNull ImageView imageViewNormal,
      @NonNull ImageView imageViewNormalMode, @NonNull ImageView imageViewOther,
      @NonNull ImageView imageViewSilent, @NonNull ImageView imageViewSilentMode,
      @NonNull ImageView imageViewSms, @NonNull ImageView imageViewVibrate,
      @NonNull ImageView imageViewVibrateMode, @NonNull ShapeableImageView ivLocationIcon,
      @NonNull ShapeableImageView ivRightArrowIcon, @NonNull LinearLayout layoutAppEnable,
      @NonNull ConstraintLayout layoutGeneral, @NonNull ConstraintLayout layoutMode,
      @NonNull TextView textGeneral, @NonNull TextView textMode, @NonNull TextView tvAppEnable,
      @NonNull TextView tvFlashOnCall, @NonNull TextView tvFlashOnOther,
      @NonNull TextView tvFlashOnSms, @NonNull TextView tvLocationTitle,
      @NonNull TextView tvNormalMode, @NonNull TextView tvSavedLocationTitle,
      @NonNull TextView tvSilentMode, @NonNull TextView tvVibrateMode) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind's lookups.
    this.rootView = rootView;
    this.btnAdvanceSettings = btnAdvanceSettings;
    this.clLocationContainer = clLocationContainer;
    this.flNative = flNative;
    this.imageViewAppEnable = imageViewAppEnable;
    this.imageViewCall = imageViewCall;
    this.imageViewFlashOnCall = imageViewFlashOnCall;
    this.imageViewFlashOnOther = imageViewFlashOnOther;
    this.imageViewFlashOnSms = imageViewFlashOnSms;
    this.imageViewNormal = imageViewNormal;
    this.imageViewNormalMode = imageViewNormalMode;
    this.imageViewOther = imageViewOther;
    this.imageViewSilent = imageViewSilent;
    this.imageViewSilentMode = imageViewSilentMode;
    this.imageViewSms = imageViewSms;
    this.imageViewVibrate = imageViewVibrate;
    this.imageViewVibrateMode = imageViewVibrateMode;
    this.ivLocationIcon = ivLocationIcon;
    this.ivRightArrowIcon = ivRightArrowIcon;
    this.layoutAppEnable = layoutAppEnable;
    this.layoutGeneral = layoutGeneral;
    this.layoutMode = layoutMode;
    this.textGeneral = textGeneral;
    this.textMode = textMode;
    this.tvAppEnable = tvAppEnable;
    this.tvFlashOnCall = tvFlashOnCall;
    this.tvFlashOnOther = tvFlashOnOther;
    this.tvFlashOnSms = tvFlashOnSms;
    this.tvLocationTitle = tvLocationTitle;
    this.tvNormalMode = tvNormalMode;
    this.tvSavedLocationTitle = tvSavedLocationTitle;
    this.tvSilentMode = tvSilentMode;
    this.tvVibrateMode = tvVibrateMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the tree root rather than any child, so a fragment or activity can use it as its
    // content view.
    return rootView;
  }

  @NonNull
  public static FragmentBelteRexBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the layout params declared on the layout's root
    // element are dropped by LayoutInflater and the caller must supply params if the view is added
    // somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBelteRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false so that inflate returns the layout's own root and
    // not the parent; the parent, when given, is still used to build correct layout params for
    // that root. The layout resource named here is the one whose IDs bind expects.
    View root = inflater.inflate(R.layout.fragment_flash_alerts, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException. Attaching happens here by hand instead of inside inflate so
    // that root keeps pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view may already be attached, so a missing-view exception from bind
    // leaves root added to parent.
    return bind(root);
  }

  /**
   * Resolves all 33 child views in the fixed order below and passes them to the private
   * constructor. rootView is expected to be the root of the layout inflated above; any view tree
   * that has all these IDs with matching classes and a ConstraintLayout root also works.
   */
  @NonNull
  public static FragmentBelteRexBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's ID.
    int id;
    // A labelled block instead of a loop or helper: each failed lookup breaks out, which skips the
    // return and falls through to the throw with id still set to that lookup's ID.
    missingId: {
      // Lookup order decides which ID is reported when several are missing; with both
      // btn_advance_settings and fl_native absent, only btn_advance_settings appears in the
      // message, because the first break ends the search.
      id = R.id.btn_advance_settings;
      // The generic lookup is inferred to the declared type. A view under this ID that exists but
      // has another class fails with ClassCastException at this assignment, not with the
      // missing-view message.
      Button btnAdvanceSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvanceSettings == null) {
        break missingId;
      }

      id = R.id.cl_location_container;
      ConstraintLayout clLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (clLocationContainer == null) {
        break missingId;
      }

      id = R.id.fl_native;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.image_view_app_enable;
      ImageView imageViewAppEnable = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAppEnable == null) {
        break missingId;
      }

      id = R.id.image_view_call;
      ImageView imageViewCall = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCall == null) {
        break missingId;
      }

      id = R.id.image_view_flash_on_call;
      ImageView imageViewFlashOnCall = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFlashOnCall == null) {
        break missingId;
      }

      id = R.id.image_view_flash_on_other;
      ImageView imageViewFlashOnOther = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFlashOnOther == null) {
        break missingId;
      }

      id = R.id.image_view_flash_on_sms;
      ImageView imageViewFlashOnSms = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFlashOnSms == null) {
        break missingId;
      }

      id = R.id.image_view_normal;
      ImageView imageViewNormal = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNormal == null) {
        break missingId;
      }

      id = R.id.image_view_normal_mode;
      ImageView imageViewNormalMode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNormalMode == null) {
        break missingId;
      }

      id = R.id.image_view_other;
      ImageView imageViewOther = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOther == null) {
        break missingId;
      }

      id = R.id.image_view_silent;
      ImageView imageViewSilent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSilent == null) {
        break missingId;
      }

      id = R.id.image_view_silent_mode;
      ImageView imageViewSilentMode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSilentMode == null) {
        break missingId;
      }

      id = R.id.image_view_sms;
      ImageView imageViewSms = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSms == null) {
        break missingId;
      }

      id = R.id.image_view_vibrate;
      ImageView imageViewVibrate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVibrate == null) {
        break missingId;
      }

      id = R.id.image_view_vibrate_mode;
      ImageView imageViewVibrateMode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVibrateMode == null) {
        break missingId;
      }

      id = R.id.iv_location_icon;
      // The declared type is the Material ShapeableImageView, so a plain ImageView under
      // iv_location_icon would fail the assignment even though it would pass a null check.
      ShapeableImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow_icon;
      ShapeableImageView ivRightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrowIcon == null) {
        break missingId;
      }

      id = R.id.layout_app_enable;
      LinearLayout layoutAppEnable = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppEnable == null) {
        break missingId;
      }

      id = R.id.layout_general;
      ConstraintLayout layoutGeneral = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneral == null) {
        break missingId;
      }

      id = R.id.layout_mode;
      ConstraintLayout layoutMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutMode == null) {
        break missingId;
      }

      id = R.id.text_general;
      TextView textGeneral = ViewBindings.findChildViewById(rootView, id);
      if (textGeneral == null) {
        break missingId;
      }

      id = R.id.text_mode;
      TextView textMode = ViewBindings.findChildViewById(rootView, id);
      if (textMode == null) {
        break missingId;
      }

      id = R.id.tv_app_enable;
      TextView tvAppEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvAppEnable == null) {
        break missingId;
      }

      id = R.id.tv_flash_on_call;
      TextView tvFlashOnCall = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashOnCall == null) {
        break missingId;
      }

      id = R.id.tv_flash_on_other;
      TextView tvFlashOnOther = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashOnOther == null) {
        break missingId;
      }

      id = R.id.tv_flash_on_sms;
      TextView tvFlashOnSms = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashOnSms == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_normal_mode;
      TextView tvNormalMode = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalMode == null) {
        break missingId;
      }

      id = R.id.tv_saved_location_title;
      TextView tvSavedLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_silent_mode;
      TextView tvSilentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSilentMode == null) {
        break missingId;
      }

      id = R.id.tv_vibrate_mode;
      TextView tvVibrateMode = ViewBindings.findChildViewById(rootView, id);
      if (tvVibrateMode == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded. The cast requires the root itself to be a
      // ConstraintLayout; any other root type throws ClassCastException here after all the
      // children were found.
      return new FragmentBelteRexBinding((ConstraintLayout) rootView, btnAdvanceSettings,
          clLocationContainer, flNative, imageViewAppEnable, imageViewCall, imageViewFlashOnCall,
          imageViewFlashOnOther, imageViewFlashOnSms, imageViewNormal, imageViewNormalMode,
          imageViewOther, imageViewSilent, imageViewSilentMode, imageViewSms, imageViewVibrate,
          imageViewVibrateMode, ivLocationIcon, ivRightArrowIcon, layoutAppEnable, layoutGeneral,
          layoutMode, textGeneral, textMode, tvAppEnable, tvFlashOnCall, tvFlashOnOther,
          tvFlashOnSms, tvLocationTitle, tvNormalMode, tvSavedLocationTitle, tvSilentMode,
          tvVibrateMode);
    }
    // getResourceName gives the full package:type/entry form, so a missing fl_native is reported
    // as com.lorlefen.belterex:id/fl_native, which makes the view easy to locate in the layout
    // XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch only IllegalStateException or similar
    // do not intercept it; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
