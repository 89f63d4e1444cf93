/*
 * Wraps the ad close background layout. Its only named view is the FrameLayout root, which is also
 * exposed as phAdCloseBackground, so bind does no child lookups and only checks and casts the view
 * it is given.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.premiumhelper.R;

public final class PhAdCloseBackgroundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout phAdCloseBackground;

  private PhAdCloseBackgroundBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout phAdCloseBackground) {
    this.rootView = rootView;
    this.phAdCloseBackground = phAdCloseBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhAdCloseBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhAdCloseBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below. If attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.ph_ad_close_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhAdCloseBackgroundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // An explicit check, so a null view fails with the message "rootView" before the cast is
      // reached.
      throw new NullPointerException("rootView");
    }

    // The root itself is the named view, so both fields hold the same FrameLayout. A root of any
    // other type throws a ClassCastException.
    FrameLayout phAdCloseBackground = (FrameLayout) rootView;

    return new PhAdCloseBackgroundBinding((FrameLayout) rootView, phAdCloseBackground);
  }
}
