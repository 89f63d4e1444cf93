/*
 * Binds the splash screen layout: a ConstraintLayout root holding a logo ImageView, a ProgressBar
 * and a title TextView. The inflate overloads build the tree and call bind. bind looks up the
 * three children in order and fails with a NullPointerException naming the first missing id. The
 * public root field is the root view itself, not a child, so root and getRoot() refer to the same
 * ConstraintLayout.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.premiumhelper.R;

import util.ViewLookup;

public final class PhActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView phSplashLogoImage;

  @NonNull
  public final ProgressBar phSplashProgress;

  @NonNull
  public final TextView phSplashTitleText;

  /**
   * Same object as the private root view. It is exposed as a public field alongside getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Takes the root twice, once as rootView and once as root. bind passes the same view for both.
   */
  private PhActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView phSplashLogoImage, @NonNull ProgressBar phSplashProgress,
      @NonNull TextView phSplashTitleText, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.phSplashLogoImage = phSplashLogoImage;
    this.phSplashProgress = phSplashProgress;
    this.phSplashTitleText = phSplashTitleText;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach leave the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ph_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhActivitySplashBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run logo, progress, title; the first one missing leaves its id in id for the
      // message.
      id = R.id.ph_splash_logo_image;
      ImageView phSplashLogoImage = ViewLookup.findChildViewById(id, rootView);
      if (phSplashLogoImage == null) {
        break missingId;
      }

      id = R.id.ph_splash_progress;
      ProgressBar phSplashProgress = ViewLookup.findChildViewById(id, rootView);
      if (phSplashProgress == null) {
        break missingId;
      }

      id = R.id.ph_splash_title_text;
      TextView phSplashTitleText = ViewLookup.findChildViewById(id, rootView);
      if (phSplashTitleText == null) {
        break missingId;
      }

      // The root needs no lookup because it is the given view, cast. A non-ConstraintLayout root
      // throws a ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new PhActivitySplashBinding((ConstraintLayout) rootView, phSplashLogoImage,
          phSplashProgress, phSplashTitleText, root);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
