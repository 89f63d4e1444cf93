/*
 * Holds typed references to the views of the ph_medium_native_ad_layout layout under a
 * NativeAdView root: ad text views, icon, media view, call-to-action button, rating bar and the
 * containers around them. The inflate overloads build the layout and give its root to bind. bind
 * checks thirteen child ids in order and calls the private constructor only after all are found.
 * The root is held twice, as the private rootView returned by getRoot and as the public
 * nativeAdContent field.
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

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.telriro.premiumhelper.R;

import l2.a_2;

public final class PhMediumNativeAdLayoutBinding implements a_2 {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView body;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatButton cta;

  @NonNull
  public final LinearLayout headline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final ConstraintLayout middle;

  /**
   * Not a child view: bind sets it to the root itself, the same object getRoot returns.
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

  private PhMediumNativeAdLayoutBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adNotificationView, @NonNull ConstraintLayout background,
      @NonNull TextView body, @NonNull ConstraintLayout content, @NonNull AppCompatButton cta,
      @NonNull LinearLayout headline, @NonNull ImageView icon, @NonNull MediaView mediaView,
      @NonNull ConstraintLayout middle, @NonNull NativeAdView nativeAdContent,
      @NonNull TextView primary, @NonNull RatingBar ratingBar, @NonNull LinearLayout rowTwo,
      @NonNull TextView secondary) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.body = body;
    this.content = content;
    this.cta = cta;
    this.headline = headline;
    this.icon = icon;
    this.mediaView = mediaView;
    this.middle = middle;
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
  public static PhMediumNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent returns an unattached root with no layout parameters taken from a
    // container; the caller must add it to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhMediumNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off so the inflater returns the layout root, not the parent. The parent, if
    // present, still lets the inflater build layout parameters for that root.
    View root = inflater.inflate(R.layout.ph_medium_native_ad_layout, parent, false);
    // This branch dereferences parent, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhMediumNativeAdLayoutBinding bind(@NonNull View rootView) {
    // The first required child view that is missing breaks out and is reported by its id.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view.
    // Lookups after that are skipped.
    missingId: {
      id = R.id.ad_notification_view;
      // A null result passes the cast and is caught below. A view of the wrong class throws
      // ClassCastException here instead.
      TextView adNotificationView = (TextView) be.a_2.d(id, rootView);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.background;
      ConstraintLayout background = (ConstraintLayout) be.a_2.d(id, rootView);
      if (background == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = (TextView) be.a_2.d(id, rootView);
      if (body == null) {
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

      id = R.id.media_view;
      MediaView mediaView = (MediaView) be.a_2.d(id, rootView);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.middle;
      ConstraintLayout middle = (ConstraintLayout) be.a_2.d(id, rootView);
      if (middle == null) {
        break missingId;
      }

      // This cast runs before the last four lookups. A root that is not a NativeAdView therefore
      // throws ClassCastException before primary, rating_bar, row_two and secondary are checked,
      // even if one of them is missing.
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

      // This second cast of the same root cannot fail, because the identical cast above already
      // succeeded.
      return new PhMediumNativeAdLayoutBinding((NativeAdView) rootView, adNotificationView,
          background, body, content, cta, headline, icon, mediaView, middle, nativeAdContent,
          primary, ratingBar, rowTwo, secondary);
    }
    // Example: if row_two is missing, id still holds R.id.row_two, and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
