/*
 * Wraps the ph_native_ad_shimmer_wrapper layout, whose FrameLayout root must contain a
 * ShimmerFrameLayout with id native_ad_shimmer. inflate builds the tree and defers to bind, which
 * resolves that single child or throws a NullPointerException naming the missing id.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.telriro.premiumhelper.R;

public final class PhNativeAdShimmerWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout nativeAdShimmer;

  private PhNativeAdShimmerWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerFrameLayout nativeAdShimmer) {
    this.rootView = rootView;
    this.nativeAdShimmer = nativeAdShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhNativeAdShimmerWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhNativeAdShimmerWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root; it is added to the parent only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.ph_native_ad_shimmer_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhNativeAdShimmerWrapperBinding bind(@NonNull View rootView) {
    int id = R.id.native_ad_shimmer;
    ShimmerFrameLayout nativeAdShimmer = (ShimmerFrameLayout) be.a_2.d(id, rootView);
    if (nativeAdShimmer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to FrameLayout only after the child check passes, so a root of the wrong
    // type surfaces as ClassCastException.
    return new PhNativeAdShimmerWrapperBinding((FrameLayout) rootView, nativeAdShimmer);
  }
}
