/*
 * Binds a native exit-ad layout: a FrameLayout root with thirteen required child views. These are
 * the ad choices and options containers, notification, advertiser, body and title texts, a
 * call-to-action button, heading and native-ad ConstraintLayouts, an icon, a media container, a
 * progress FrameLayout and a rating bar. Both inflate overloads end in bind, which looks the
 * children up one at a time and stops at the first one absent. Callers of a returned binding can
 * therefore use every field without null checks. Resource ids use snake_case names, while the
 * fields use camelCase.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.premiumhelper.R;

import util.ViewLookup;

/**
 * Holds one final reference per required child. The references are set once in the constructor and
 * never change, so the binding always reflects the tree it was built from.
 */
public final class MaxExitAdNativeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under R.id.ad_choices_container.
   */
  @NonNull
  public final LinearLayout adChoicesContainer;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final LinearLayout adOptionsView;

  @NonNull
  public final TextView advertiserTextView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final ConstraintLayout headingLayout;

  @NonNull
  public final ImageView iconImageView;

  /**
   * Looked up under R.id.media_view_container.
   */
  @NonNull
  public final FrameLayout mediaViewContainer;

  @NonNull
  public final ConstraintLayout nativeAdLayout;

  /**
   * Looked up under R.id.progress_layout.
   */
  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView titleTextView;

  /**
   * The parameter order matches the order of the lookups in bind and of the field declarations.
   * Any two parameters of the same type could be swapped without a compile error, so they must be
   * kept aligned by hand.
   */
  private MaxExitAdNativeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout adChoicesContainer, @NonNull TextView adNotificationView,
      @NonNull LinearLayout adOptionsView, @NonNull TextView advertiserTextView,
      @NonNull TextView bodyTextView, @NonNull Button ctaButton,
      @NonNull ConstraintLayout headingLayout, @NonNull ImageView iconImageView,
      @NonNull FrameLayout mediaViewContainer, @NonNull ConstraintLayout nativeAdLayout,
      @NonNull FrameLayout progressLayout, @NonNull RatingBar ratingBar,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.adNotificationView = adNotificationView;
    this.adOptionsView = adOptionsView;
    this.advertiserTextView = advertiserTextView;
    this.bodyTextView = bodyTextView;
    this.ctaButton = ctaButton;
    this.headingLayout = headingLayout;
    this.iconImageView = iconImageView;
    this.mediaViewContainer = mediaViewContainer;
    this.nativeAdLayout = nativeAdLayout;
    this.progressLayout = progressLayout;
    this.ratingBar = ratingBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxExitAdNativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxExitAdNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the tree is complete before bind runs. The view is added to
    // parent afterwards only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.max_exit_ad_native_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxExitAdNativeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id always holds the id of the lookup in progress. For
      // example, if ad_choices_container is found but ad_notification_view is not, the break
      // leaves id as R.id.ad_notification_view. The eleven later lookups are then skipped.
      id = R.id.ad_choices_container;
      LinearLayout adChoicesContainer = ViewLookup.findChildViewById(id, rootView);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.ad_notification_view;
      TextView adNotificationView = ViewLookup.findChildViewById(id, rootView);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.ad_options_view;
      LinearLayout adOptionsView = ViewLookup.findChildViewById(id, rootView);
      if (adOptionsView == null) {
        break missingId;
      }

      id = R.id.advertiser_textView;
      TextView advertiserTextView = ViewLookup.findChildViewById(id, rootView);
      if (advertiserTextView == null) {
        break missingId;
      }

      id = R.id.body_text_view;
      TextView bodyTextView = ViewLookup.findChildViewById(id, rootView);
      if (bodyTextView == null) {
        break missingId;
      }

      // The found view is held as a Button, so the view under cta_button must be usable as one.
      id = R.id.cta_button;
      Button ctaButton = ViewLookup.findChildViewById(id, rootView);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.heading_layout;
      ConstraintLayout headingLayout = ViewLookup.findChildViewById(id, rootView);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewLookup.findChildViewById(id, rootView);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.media_view_container;
      FrameLayout mediaViewContainer = ViewLookup.findChildViewById(id, rootView);
      if (mediaViewContainer == null) {
        break missingId;
      }

      // native_ad_layout is a ConstraintLayout inside the FrameLayout root and is distinct from
      // the root.
      id = R.id.native_ad_layout;
      ConstraintLayout nativeAdLayout = ViewLookup.findChildViewById(id, rootView);
      if (nativeAdLayout == null) {
        break missingId;
      }

      // progress_layout is another FrameLayout child, separate from both the root and
      // mediaViewContainer.
      id = R.id.progress_layout;
      FrameLayout progressLayout = ViewLookup.findChildViewById(id, rootView);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewLookup.findChildViewById(id, rootView);
      if (ratingBar == null) {
        break missingId;
      }

      // This is the last check. Reaching the return means all thirteen views were found.
      id = R.id.title_text_view;
      TextView titleTextView = ViewLookup.findChildViewById(id, rootView);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a FrameLayout. Argument order must match
      // the constructor.
      return new MaxExitAdNativeLayoutBinding((FrameLayout) rootView, adChoicesContainer,
          adNotificationView, adOptionsView, advertiserTextView, bodyTextView, ctaButton,
          headingLayout, iconImageView, mediaViewContainer, nativeAdLayout, progressLayout,
          ratingBar, titleTextView);
    }
    // Names the missing id by its "package:id/name" resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
