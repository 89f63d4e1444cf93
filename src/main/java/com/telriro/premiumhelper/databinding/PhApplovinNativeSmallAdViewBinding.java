/*
 * Binds a small native ad layout with the same shape as the medium one but without the choices and
 * media frames. bind looks up the notification, body, sponsored-label and title texts, the
 * call-to-action button and the icon. The ConstraintLayout root is exposed both through getRoot
 * and as nativeAdContent. Six of the seven public fields come from ID lookups. A binding is built
 * only when all six are found; otherwise a NullPointerException names the first missing resource.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.premiumhelper.R;

import app.net.NetUtils;

public final class PhApplovinNativeSmallAdViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final Button nativeAdCallToAction;

  /**
   * Refers to the root view itself rather than a child found by ID.
   */
  @NonNull
  public final ConstraintLayout nativeAdContent;

  @NonNull
  public final ImageView nativeAdIcon;

  @NonNull
  public final TextView nativeAdSponsoredLabel;

  @NonNull
  public final TextView nativeAdTitle;

  private PhApplovinNativeSmallAdViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adNotificationView, @NonNull TextView nativeAdBody,
      @NonNull Button nativeAdCallToAction, @NonNull ConstraintLayout nativeAdContent,
      @NonNull ImageView nativeAdIcon, @NonNull TextView nativeAdSponsoredLabel,
      @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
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
  public static PhApplovinNativeSmallAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhApplovinNativeSmallAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only shapes layout params. If attachToParent
    // is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.ph_applovin_native_small_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhApplovinNativeSmallAdViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ad_notification_view;
      TextView adNotificationView = (TextView) NetUtils.findChildViewById(id, rootView);
      if (adNotificationView == null) {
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

      // The root cast stands in for a lookup and leaves id unchanged. A root of another type
      // throws a ClassCastException before the icon is searched for.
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

      // rootView and nativeAdContent are passed as the same ConstraintLayout, so the binding holds
      // two references to one view.
      return new PhApplovinNativeSmallAdViewBinding((ConstraintLayout) rootView, adNotificationView,
          nativeAdBody, nativeAdCallToAction, nativeAdContent, nativeAdIcon, nativeAdSponsoredLabel,
          nativeAdTitle);
    }
    // Reached only via a break, so id is the ID whose lookup returned null. For example, if the
    // icon is missing, the notification, body and button were found, the label and title were
    // never checked, and the message names native_ad_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
