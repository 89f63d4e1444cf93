/*
 * Binds the activity_torch layout to typed view references. inflate builds the view tree,
 * optionally adds it to a parent, and gives the root to bind. bind finds each required child by
 * id: the flash and torch containers, the torch on and off images, several shapeable icons, the
 * text views and the bottom view. It then passes them to the private constructor. Both torch
 * images are looked up and held, whichever one the screen shows. Any id without a view makes bind
 * throw a NullPointerException naming the first such id.
 */
package com.lorlefen.belterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlefen.belterex.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityTorchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFlashContainer;

  @NonNull
  public final ConstraintLayout clTorchContainer;

  @NonNull
  public final FrameLayout flNative;

  /**
   * imgViewTorchOff and imgViewTorchOn are separate required views; bind fails if either is
   * missing from the layout.
   */
  @NonNull
  public final ImageView imgViewTorchOff;

  @NonNull
  public final ImageView imgViewTorchOn;

  @NonNull
  public final ShapeableImageView ivCrossPromotion;

  @NonNull
  public final ShapeableImageView ivFlash;

  @NonNull
  public final ShapeableImageView ivIButton;

  @NonNull
  public final ShapeableImageView ivRemoveAds;

  @NonNull
  public final ShapeableImageView ivTorch;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTorch;

  /**
   * Typed as MaterialTextView, unlike the plain TextView fields, so the txt_ads view must be that
   * class.
   */
  @NonNull
  public final MaterialTextView txtAds;

  @NonNull
  public final View viewBottom;

  /**
   * Private, so instances come only from bind after all lookups succeed. Since several parameters
   * share a type, such as the five ShapeableImageViews, the order here must match bind's call.
   */
  private ActivityTorchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFlashContainer, @NonNull ConstraintLayout clTorchContainer,
      @NonNull FrameLayout flNative, @NonNull ImageView imgViewTorchOff,
      @NonNull ImageView imgViewTorchOn, @NonNull ShapeableImageView ivCrossPromotion,
      @NonNull ShapeableImageView ivFlash, @NonNull ShapeableImageView ivIButton,
      @NonNull ShapeableImageView ivRemoveAds, @NonNull ShapeableImageView ivTorch,
      @NonNull ScrollView svContainer, @NonNull TextView tvFlash, @NonNull TextView tvTitle,
      @NonNull TextView tvTorch, @NonNull MaterialTextView txtAds, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.clFlashContainer = clFlashContainer;
    this.clTorchContainer = clTorchContainer;
    this.flNative = flNative;
    this.imgViewTorchOff = imgViewTorchOff;
    this.imgViewTorchOn = imgViewTorchOn;
    this.ivCrossPromotion = ivCrossPromotion;
    this.ivFlash = ivFlash;
    this.ivIButton = ivIButton;
    this.ivRemoveAds = ivRemoveAds;
    this.ivTorch = ivTorch;
    this.svContainer = svContainer;
    this.tvFlash = tvFlash;
    this.tvTitle = tvTitle;
    this.tvTorch = tvTorch;
    this.txtAds = txtAds;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the root bind was called with, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityTorchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTorchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than parent; parent, when
    // present, only provides layout params.
    View root = inflater.inflate(R.layout.activity_torch, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTorchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The block runs its lookups in the listed order and falls through to the throw on the first
    // null. For example, with both iv_torch and txt_ads absent, only iv_torch is reported.
    missingId: {
      id = R.id.cl_flash_container;
      ConstraintLayout clFlashContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFlashContainer == null) {
        break missingId;
      }

      id = R.id.cl_torch_container;
      ConstraintLayout clTorchContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTorchContainer == null) {
        break missingId;
      }

      id = R.id.fl_native;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.img_view_torch_off;
      ImageView imgViewTorchOff = ViewBindings.findChildViewById(rootView, id);
      if (imgViewTorchOff == null) {
        break missingId;
      }

      id = R.id.img_view_torch_on;
      ImageView imgViewTorchOn = ViewBindings.findChildViewById(rootView, id);
      if (imgViewTorchOn == null) {
        break missingId;
      }

      id = R.id.iv_cross_promotion;
      ShapeableImageView ivCrossPromotion = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossPromotion == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ShapeableImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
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

      id = R.id.iv_torch;
      ShapeableImageView ivTorch = ViewBindings.findChildViewById(rootView, id);
      if (ivTorch == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tv_flash;
      TextView tvFlash = ViewBindings.findChildViewById(rootView, id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_torch;
      TextView tvTorch = ViewBindings.findChildViewById(rootView, id);
      if (tvTorch == null) {
        break missingId;
      }

      id = R.id.txt_ads;
      // Because of the declared type, a view with id txt_ads that is not a MaterialTextView throws
      // ClassCastException here.
      MaterialTextView txtAds = ViewBindings.findChildViewById(rootView, id);
      if (txtAds == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Runs only when all lookups have succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ActivityTorchBinding((ConstraintLayout) rootView, clFlashContainer,
          clTorchContainer, flNative, imgViewTorchOff, imgViewTorchOn, ivCrossPromotion, ivFlash,
          ivIButton, ivRemoveAds, ivTorch, svContainer, tvFlash, tvTitle, tvTorch, txtAds,
          viewBottom);
    }
    // Gives the full resource name, e.g. com.lorlefen.belterex:id/iv_torch when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with missing views is ever returned to a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
