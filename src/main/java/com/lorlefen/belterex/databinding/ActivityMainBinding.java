/*
 * Holds typed references into the activity_main layout so callers reach its views without repeated
 * lookups. Either inflate overload builds the tree from R.layout.activity_main and forwards it to
 * bind. bind resolves the image, text, layout and plain View children by id and returns a binding
 * only when each one is present. On the first absent id it stops and throws a NullPointerException
 * carrying that id's resource name, so a partly filled binding is never returned.
 */
package com.lorlefen.belterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlefen.belterex.R;

/**
 * Typed references to the eighteen id-bound views of activity_main plus its root. An instance
 * exists only when every lookup in bind succeeded, so each field is non-null.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgViewBack;

  @NonNull
  public final ImageView imgViewFlashAlert;

  @NonNull
  public final ImageView imgViewPrivacyPolicy;

  @NonNull
  public final ImageView imgViewTorch;

  @NonNull
  public final ImageView ivCrossPromotion;

  @NonNull
  public final ImageView ivRemoveAds;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llFlashAlert;

  @NonNull
  public final LinearLayout llTorch;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textViewFlashAlert;

  @NonNull
  public final TextView textViewTorch;

  /**
   * This is the androidx.appcompat Toolbar class, so code that receives it must expect that type
   * rather than android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View viewHorizontalFlashAlert;

  @NonNull
  public final View viewHorizontalTorch;

  @NonNull
  public final View insetTop;

  /**
   * Private, so the only path to an instance is bind, which passes each argument in only after its
   * null check.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imgViewBack,
      @NonNull ImageView imgViewFlashAlert, @NonNull ImageView imgViewPrivacyPolicy,
      @NonNull ImageView imgViewTorch, @NonNull ImageView ivCrossPromotion,
      @NonNull ImageView ivRemoveAds, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llFlashAlert, @NonNull LinearLayout llTorch,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textViewFlashAlert,
      @NonNull TextView textViewTorch, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull View viewHorizontalFlashAlert, @NonNull View viewHorizontalTorch,
      @NonNull View insetTop) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imgViewBack = imgViewBack;
    this.imgViewFlashAlert = imgViewFlashAlert;
    this.imgViewPrivacyPolicy = imgViewPrivacyPolicy;
    this.imgViewTorch = imgViewTorch;
    this.ivCrossPromotion = ivCrossPromotion;
    this.ivRemoveAds = ivRemoveAds;
    this.linearLayout = linearLayout;
    this.llFlashAlert = llFlashAlert;
    this.llTorch = llTorch;
    this.relativeLayout = relativeLayout;
    this.textViewFlashAlert = textViewFlashAlert;
    this.textViewTorch = textViewTorch;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewHorizontalFlashAlert = viewHorizontalFlashAlert;
    this.viewHorizontalTorch = viewHorizontalTorch;
    this.insetTop = insetTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false still lets the inflater derive the root's layout
    // params from it. Attachment happens in the next step, so attachToParent being true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching and breaks on null, so id always names the failed
    // lookup. Example: if ll_torch is absent, frame_layout through ll_flash_alert have been found,
    // id equals R.id.ll_torch at the break, and relative_layout onward is never searched.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.img_view_back;
      ImageView imgViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imgViewBack == null) {
        break missingId;
      }

      id = R.id.img_view_flash_alert;
      ImageView imgViewFlashAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgViewFlashAlert == null) {
        break missingId;
      }

      id = R.id.img_view_privacy_policy;
      ImageView imgViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (imgViewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.img_view_torch;
      ImageView imgViewTorch = ViewBindings.findChildViewById(rootView, id);
      if (imgViewTorch == null) {
        break missingId;
      }

      id = R.id.iv_cross_promotion;
      ImageView ivCrossPromotion = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossPromotion == null) {
        break missingId;
      }

      id = R.id.iv_remove_ads;
      ImageView ivRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAds == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_flash_alert;
      LinearLayout llFlashAlert = ViewBindings.findChildViewById(rootView, id);
      if (llFlashAlert == null) {
        break missingId;
      }

      id = R.id.ll_torch;
      LinearLayout llTorch = ViewBindings.findChildViewById(rootView, id);
      if (llTorch == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.text_view_flash_alert;
      TextView textViewFlashAlert = ViewBindings.findChildViewById(rootView, id);
      if (textViewFlashAlert == null) {
        break missingId;
      }

      id = R.id.text_view_torch;
      TextView textViewTorch = ViewBindings.findChildViewById(rootView, id);
      if (textViewTorch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_horizontal_flash_alert;
      View viewHorizontalFlashAlert = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalFlashAlert == null) {
        break missingId;
      }

      id = R.id.view_horizontal_torch;
      View viewHorizontalTorch = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalTorch == null) {
        break missingId;
      }

      // Checked last, so when insetTop and an earlier view are both absent, the error names the
      // earlier one. A binding is still never built without insetTop.
      id = R.id.insetTop;
      View insetTop = ViewBindings.findChildViewById(rootView, id);
      if (insetTop == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned views. The cast throws ClassCastException
      // when bind is handed a root that is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, frameLayout, imgViewBack,
          imgViewFlashAlert, imgViewPrivacyPolicy, imgViewTorch, ivCrossPromotion, ivRemoveAds,
          linearLayout, llFlashAlert, llTorch, relativeLayout, textViewFlashAlert, textViewTorch,
          toolbar, toolbarTitle, viewHorizontalFlashAlert, viewHorizontalTorch, insetTop);
    }
    // getResourceName converts the int id to its package:type/entry form, so the ll_torch example
    // produces a message ending in id/ll_torch instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
