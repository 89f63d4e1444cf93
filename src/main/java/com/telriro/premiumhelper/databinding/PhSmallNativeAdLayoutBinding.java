/*
 * Binds the ph_small_native_ad_layout tree, whose root is a Google Mobile Ads NativeAdView, into a
 * holder of typed child references. inflate builds the views unattached and passes the root to
 * bind. bind looks up ten required ids in a fixed order and throws a NullPointerException naming
 * the first one whose lookup returns null. The root is exposed twice, through getRoot and the
 * nativeAdContent field, because bind assigns the root itself to that field instead of looking it
 * up.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.telriro.premiumhelper.R;

public final class PhSmallNativeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatButton cta;

  /**
   * Typed as LinearLayout, unlike primary and secondary, so it offers no setText and any text must
   * go to views inside it.
   */
  @NonNull
  public final LinearLayout headline;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as the root; bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final NativeAdView nativeAdContent;

  @NonNull
  public final TextView primary;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView secondary;

  private PhSmallNativeAdLayoutBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adNotificationView, @NonNull ConstraintLayout background,
      @NonNull ConstraintLayout content, @NonNull AppCompatButton cta,
      @NonNull LinearLayout headline, @NonNull ImageView icon,
      @NonNull NativeAdView nativeAdContent, @NonNull TextView primary,
      @NonNull RatingBar ratingBar, @NonNull LinearLayout rowTwo, @NonNull TextView secondary) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.content = content;
    this.cta = cta;
    this.headline = headline;
    this.icon = icon;
    this.nativeAdContent = nativeAdContent;
    this.primary = primary;
    this.ratingBar = ratingBar;
    this.rowTwo = rowTwo;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhSmallNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhSmallNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so bind gets the NativeAdView root itself; the parent, when
    // given, only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.ph_small_native_ad_layout, parent, false);
    // Attachment is a separate step and needs a non-null parent when attachToParent is true, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhSmallNativeAdLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so that the single throw after the block can name
    // whichever view was missing.
    int id;
    missingId: {
      id = R.id.ad_notification_view;
      TextView adNotificationView = (TextView) be.a_2.d(id, rootView);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.background;
      ConstraintLayout background = (ConstraintLayout) be.a_2.d(id, rootView);
      if (background == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) be.a_2.d(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.cta;
      AppCompatButton cta = (AppCompatButton) be.a_2.d(id, rootView);
      if (cta == null) {
        break missingId;
      }

      id = R.id.headline;
      LinearLayout headline = (LinearLayout) be.a_2.d(id, rootView);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) be.a_2.d(id, rootView);
      if (icon == null) {
        break missingId;
      }

      // No null check is needed because rootView is a non-null parameter; a root of any other type
      // throws ClassCastException here, before primary is looked up.
      NativeAdView nativeAdContent = (NativeAdView) rootView;

      id = R.id.primary;
      TextView primary = (TextView) be.a_2.d(id, rootView);
      if (primary == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = (RatingBar) be.a_2.d(id, rootView);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.row_two;
      LinearLayout rowTwo = (LinearLayout) be.a_2.d(id, rootView);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = (TextView) be.a_2.d(id, rootView);
      if (secondary == null) {
        break missingId;
      }

      // The root is cast again for the constructor's first argument, so rootView and
      // nativeAdContent receive the same reference.
      return new PhSmallNativeAdLayoutBinding((NativeAdView) rootView, adNotificationView,
          background, content, cta, headline, icon, nativeAdContent, primary, ratingBar, rowTwo,
          secondary);
    }
    // Reached only through a break: for example, if rating_bar is absent, id still equals
    // R.id.rating_bar and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
