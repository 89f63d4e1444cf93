/*
 * Binds the banner item layout: a LinearLayout root that holds a PhShimmerBannerAdView. The
 * inflate overloads build the tree and hand it to bind. bind returns a binding only when a view
 * with the banner id is found, so callers of a returned binding never see a null banner.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.ads.banner.PhShimmerBannerAdView;
import com.telriro.premiumhelper.R;

import util.ViewLookup;

public final class ItemPhAdapterBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhShimmerBannerAdView banner;

  private ItemPhAdapterBannerBinding(@NonNull LinearLayout rootView,
      @NonNull PhShimmerBannerAdView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhAdapterBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhAdapterBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false. When attachToParent is true, the addView below adds the view and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ph_adapter_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhAdapterBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.banner;
      PhShimmerBannerAdView banner = ViewLookup.findChildViewById(id, rootView);
      if (banner == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout.
      return new ItemPhAdapterBannerBinding((LinearLayout) rootView, banner);
    }
    // getResourceName returns the full "package:id/name" form, so the message identifies the
    // banner id by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
