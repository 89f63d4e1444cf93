/*
 * Wraps one inflated native-ad layout whose root is a NativeAdView and gives typed, final
 * references to its thirteen child views. Callers either inflate the layout through inflate or
 * pass an already inflated view to bind, and both paths end in bind. bind looks up every child by
 * ID and calls the private constructor only when all of them are found; otherwise it throws before
 * any binding exists. The references are set once, so one binding matches exactly one view tree.
 */
package com.lorlefen.belterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlefen.belterex.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutNativeAdMobBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot; bind fills it by casting the view it was
   * given.
   */
  @NonNull
  private final NativeAdView rootView;

  /**
   * The two Barrier fields are ConstraintLayout helpers, required and looked up like the visible
   * children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final AppCompatRatingBar rbStars;

  @NonNull
  public final MaterialTextView tvAd;

  @NonNull
  public final MaterialTextView tvAdvertiser;

  @NonNull
  public final MaterialTextView tvBody;

  @NonNull
  public final MaterialTextView tvHeadline;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvStore;

  /**
   * Private, so bind, which checks every child first, is the only way to create a binding; the
   * arguments are stored as given.
   */
  private LayoutNativeAdMobBinding(@NonNull NativeAdView rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrier2, @NonNull MaterialButton btnAction,
      @NonNull ConstraintLayout clMain, @NonNull ShapeableImageView ivIcon,
      @NonNull MediaView mediaView, @NonNull AppCompatRatingBar rbStars, @NonNull MaterialTextView tvAd,
      @NonNull MaterialTextView tvAdvertiser, @NonNull MaterialTextView tvBody,
      @NonNull MaterialTextView tvHeadline, @NonNull MaterialTextView tvPrice,
      @NonNull MaterialTextView tvStore) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.btnAction = btnAction;
    this.clMain = clMain;
    this.ivIcon = ivIcon;
    this.mediaView = mediaView;
    this.rbStars = rbStars;
    this.tvAd = tvAd;
    this.tvAdvertiser = tvAdvertiser;
    this.tvBody = tvBody;
    this.tvHeadline = tvHeadline;
    this.tvPrice = tvPrice;
    this.tvStore = tvStore;
  }

  /**
   * Returns the NativeAdView passed to bind, typed more narrowly than the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new tree is neither attached nor given parent layout params.
   */
  @NonNull
  public static LayoutNativeAdMobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, because an attached inflate returns the parent and
   * bind would then search the wrong tree. The parent still supplies layout params, and when
   * attachToParent is true the root is added by hand, so parent must be non-null in that case.
   */
  @NonNull
  public static LayoutNativeAdMobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_native_ad_mob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdMobBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so after a break it still holds the ID that failed.
    // Lookups run in a fixed order and the first missing view ends the search: if tv_body is
    // absent, tv_headline and the views after it are never looked up.
    missingId: {
      id = R.id.barrier;
      // A null result means no view with this ID was found under rootView.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.rb_stars;
      AppCompatRatingBar rbStars = ViewBindings.findChildViewById(rootView, id);
      if (rbStars == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      MaterialTextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_advertiser;
      MaterialTextView tvAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertiser == null) {
        break missingId;
      }

      id = R.id.tv_body;
      MaterialTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_headline;
      MaterialTextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MaterialTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_store;
      MaterialTextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a NativeAdView.
      return new LayoutNativeAdMobBinding((NativeAdView) rootView, barrier, barrier2, btnAction,
          clMain, ivIcon, mediaView, rbStars, tvAd, tvAdvertiser, tvBody, tvHeadline, tvPrice,
          tvStore);
    }
    // Turns the numeric ID into a readable name, such as com.lorlefen.belterex:id/tv_store
    // for the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view never yields a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
