/*
 * Binds a medium native ad layout. bind looks up the choices and media frames, the notification,
 * body, sponsored-label and title texts, the call-to-action button and the icon, and pairs them
 * with the ConstraintLayout root. The root is also exposed as nativeAdContent, so eight of the
 * nine public fields come from lookups and one is the root itself. inflate supplies the tree from
 * R.layout.ph_applovin_native_medium_ad_view. An absent view ends in a NullPointerException naming
 * its resource, never in a partial binding.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.premiumhelper.R;

import app.net.NetUtils;

public final class PhApplovinNativeMediumAdViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are assigned only by the private constructor, which bind calls after every
   * lookup has returned non-null.
   */
  @NonNull
  public final FrameLayout adChoicesContainer;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final FrameLayout mediaViewContainer;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final Button nativeAdCallToAction;

  /**
   * The same view as the root, not a separate child, so changes to it affect the whole layout.
   */
  @NonNull
  public final ConstraintLayout nativeAdContent;

  @NonNull
  public final ImageView nativeAdIcon;

  @NonNull
  public final TextView nativeAdSponsoredLabel;

  @NonNull
  public final TextView nativeAdTitle;

  private PhApplovinNativeMediumAdViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adChoicesContainer, @NonNull TextView adNotificationView,
      @NonNull FrameLayout mediaViewContainer, @NonNull TextView nativeAdBody,
      @NonNull Button nativeAdCallToAction, @NonNull ConstraintLayout nativeAdContent,
      @NonNull ImageView nativeAdIcon, @NonNull TextView nativeAdSponsoredLabel,
      @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.adNotificationView = adNotificationView;
    this.mediaViewContainer = mediaViewContainer;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdContent = nativeAdContent;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhApplovinNativeMediumAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhApplovinNativeMediumAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and attaching is done below. attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.ph_applovin_native_medium_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhApplovinNativeMediumAdViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ad_choices_container;
      FrameLayout adChoicesContainer = (FrameLayout) NetUtils.findChildViewById(id, rootView);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.ad_notification_view;
      TextView adNotificationView = (TextView) NetUtils.findChildViewById(id, rootView);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.media_view_container;
      FrameLayout mediaViewContainer = (FrameLayout) NetUtils.findChildViewById(id, rootView);
      if (mediaViewContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      TextView nativeAdBody = (TextView) NetUtils.findChildViewById(id, rootView);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      Button nativeAdCallToAction = (Button) NetUtils.findChildViewById(id, rootView);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so it sits between lookups without touching id.
      // Later failures still report correctly because each later lookup sets id before searching.
      // A root that is not a ConstraintLayout throws a ClassCastException here.
      ConstraintLayout nativeAdContent = (ConstraintLayout) rootView;

      id = R.id.native_ad_icon;
      ImageView nativeAdIcon = (ImageView) NetUtils.findChildViewById(id, rootView);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_sponsored_label;
      TextView nativeAdSponsoredLabel = (TextView) NetUtils.findChildViewById(id, rootView);
      if (nativeAdSponsoredLabel == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = (TextView) NetUtils.findChildViewById(id, rootView);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout again here, so the rootView and nativeAdContent
      // arguments are the same object.
      return new PhApplovinNativeMediumAdViewBinding((ConstraintLayout) rootView, adChoicesContainer,
          adNotificationView, mediaViewContainer, nativeAdBody, nativeAdCallToAction,
          nativeAdContent, nativeAdIcon, nativeAdSponsoredLabel, nativeAdTitle);
    }
    // id names the lookup that broke out. For example, if the choices frame, notification text and
    // media frame are found but the body is missing, the message names native_ad_body, and the
    // button, icon, label and title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
