/*
 * Gives typed access to the views of the ph_native_ad_layout resource: the inflate overloads build
 * the view tree and pass its root to bind, which resolves fifteen child ids and wraps them, with
 * the root, in one immutable holder. bind checks each required id in a fixed order and stops at
 * the first one whose lookup yields null, turning that id into a NullPointerException that names
 * the resource. The root must be a RelativeLayout, and that same root object is exposed both by
 * getRoot and by the listItemLayout field. The constructor is private, so instances come only from
 * inflate or bind.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.telriro.premiumhelper.R;

public final class PhNativeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View listItemDivider;

  @NonNull
  public final ImageButton listItemImage;

  @NonNull
  public final FrameLayout listItemImageLayout;

  @NonNull
  public final View listItemImageLeftLine;

  @NonNull
  public final View listItemImageRightLine;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field is always the same
   * object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout listItemLayout;

  @NonNull
  public final RelativeLayout listItemLayoutColor;

  @NonNull
  public final TextView listItemNativeAdCallToAction;

  @NonNull
  public final LinearLayout listItemNativeAdCtaContainer;

  @NonNull
  public final TextView listItemNativeAdDescription;

  @NonNull
  public final LinearLayout listItemNativeAdSponsoredContainer;

  @NonNull
  public final TextView listItemNativeAdTitle;

  @NonNull
  public final ImageView listItemNativeadDownload;

  @NonNull
  public final ImageView listItemNativeadStars;

  @NonNull
  public final TextView nativeAdAdYellowBadge;

  /**
   * This is the last id bind checks, so a layout missing only this view fails after all fifteen
   * earlier lookups have already succeeded.
   */
  @NonNull
  public final MediaView nativeAdMedia;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * constructed binding is ever null.
   */
  private PhNativeAdLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View listItemDivider,
      @NonNull ImageButton listItemImage, @NonNull FrameLayout listItemImageLayout,
      @NonNull View listItemImageLeftLine, @NonNull View listItemImageRightLine,
      @NonNull RelativeLayout listItemLayout, @NonNull RelativeLayout listItemLayoutColor,
      @NonNull TextView listItemNativeAdCallToAction,
      @NonNull LinearLayout listItemNativeAdCtaContainer,
      @NonNull TextView listItemNativeAdDescription,
      @NonNull LinearLayout listItemNativeAdSponsoredContainer,
      @NonNull TextView listItemNativeAdTitle, @NonNull ImageView listItemNativeadDownload,
      @NonNull ImageView listItemNativeadStars, @NonNull TextView nativeAdAdYellowBadge,
      @NonNull MediaView nativeAdMedia) {
    this.rootView = rootView;
    this.listItemDivider = listItemDivider;
    this.listItemImage = listItemImage;
    this.listItemImageLayout = listItemImageLayout;
    this.listItemImageLeftLine = listItemImageLeftLine;
    this.listItemImageRightLine = listItemImageRightLine;
    this.listItemLayout = listItemLayout;
    this.listItemLayoutColor = listItemLayoutColor;
    this.listItemNativeAdCallToAction = listItemNativeAdCallToAction;
    this.listItemNativeAdCtaContainer = listItemNativeAdCtaContainer;
    this.listItemNativeAdDescription = listItemNativeAdDescription;
    this.listItemNativeAdSponsoredContainer = listItemNativeAdSponsoredContainer;
    this.listItemNativeAdTitle = listItemNativeAdTitle;
    this.listItemNativeadDownload = listItemNativeadDownload;
    this.listItemNativeadStars = listItemNativeadStars;
    this.nativeAdAdYellowBadge = nativeAdAdYellowBadge;
    this.nativeAdMedia = nativeAdMedia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is not added
    // to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly because inflate with attachToRoot true returns the parent
    // instead of the layout's root, and bind needs the layout's own root; the parent here only
    // supplies layout params.
    View root = inflater.inflate(R.layout.ph_native_ad_layout, parent, false);
    // Asking for attachment with a null parent throws a NullPointerException at addView, so
    // callers passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhNativeAdLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup returned null, which the error path below reports.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null leaves the block, so only the first
      // missing view is reported even if several are absent.
      id = R.id.list_item_divider;
      View listItemDivider = be.a_2.d(id, rootView);
      if (listItemDivider == null) {
        break missingId;
      }

      id = R.id.list_item_image;
      // Each cast assumes the layout declares this id with a compatible view type; a mismatch
      // throws ClassCastException instead of the missing-view error.
      ImageButton listItemImage = (ImageButton) be.a_2.d(id, rootView);
      if (listItemImage == null) {
        break missingId;
      }

      id = R.id.list_item_image_layout;
      FrameLayout listItemImageLayout = (FrameLayout) be.a_2.d(id, rootView);
      if (listItemImageLayout == null) {
        break missingId;
      }

      id = R.id.list_item_image_left_line;
      View listItemImageLeftLine = be.a_2.d(id, rootView);
      if (listItemImageLeftLine == null) {
        break missingId;
      }

      id = R.id.list_item_image_right_line;
      View listItemImageRightLine = be.a_2.d(id, rootView);
      if (listItemImageRightLine == null) {
        break missingId;
      }

      // Uses the root itself with no lookup and no null check, and throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout listItemLayout = (RelativeLayout) rootView;

      id = R.id.list_item_layout_color;
      RelativeLayout listItemLayoutColor = (RelativeLayout) be.a_2.d(id, rootView);
      if (listItemLayoutColor == null) {
        break missingId;
      }

      id = R.id.list_item_nativeAd_callToAction;
      TextView listItemNativeAdCallToAction = (TextView) be.a_2.d(id, rootView);
      if (listItemNativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.list_item_nativeAd_cta_Container;
      LinearLayout listItemNativeAdCtaContainer = (LinearLayout) be.a_2.d(id, rootView);
      if (listItemNativeAdCtaContainer == null) {
        break missingId;
      }

      id = R.id.list_item_nativeAd_description;
      TextView listItemNativeAdDescription = (TextView) be.a_2.d(id, rootView);
      if (listItemNativeAdDescription == null) {
        break missingId;
      }

      id = R.id.list_item_nativeAd_sponsoredContainer;
      LinearLayout listItemNativeAdSponsoredContainer = (LinearLayout) be.a_2.d(id, rootView);
      if (listItemNativeAdSponsoredContainer == null) {
        break missingId;
      }

      id = R.id.list_item_nativeAd_title;
      TextView listItemNativeAdTitle = (TextView) be.a_2.d(id, rootView);
      if (listItemNativeAdTitle == null) {
        break missingId;
      }

      id = R.id.list_item_nativead_download;
      ImageView listItemNativeadDownload = (ImageView) be.a_2.d(id, rootView);
      if (listItemNativeadDownload == null) {
        break missingId;
      }

      id = R.id.list_item_nativead_stars;
      ImageView listItemNativeadStars = (ImageView) be.a_2.d(id, rootView);
      if (listItemNativeadStars == null) {
        break missingId;
      }

      id = R.id.nativeAd_ad_yellow_badge;
      TextView nativeAdAdYellowBadge = (TextView) be.a_2.d(id, rootView);
      if (nativeAdAdYellowBadge == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      MediaView nativeAdMedia = (MediaView) be.a_2.d(id, rootView);
      if (nativeAdMedia == null) {
        break missingId;
      }

      return new PhNativeAdLayoutBinding((RelativeLayout) rootView, listItemDivider, listItemImage,
          listItemImageLayout, listItemImageLeftLine, listItemImageRightLine, listItemLayout,
          listItemLayoutColor, listItemNativeAdCallToAction, listItemNativeAdCtaContainer,
          listItemNativeAdDescription, listItemNativeAdSponsoredContainer, listItemNativeAdTitle,
          listItemNativeadDownload, listItemNativeadStars, nativeAdAdYellowBadge, nativeAdMedia);
    }
    // Reached only by a break: for example, if list_item_nativeAd_title is absent, id still equals
    // that value and getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
