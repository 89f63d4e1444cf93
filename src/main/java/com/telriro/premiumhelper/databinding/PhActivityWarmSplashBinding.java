/*
 * Binds the warm splash layout to typed view references. inflate builds the tree from
 * R.layout.ph_activity_warm_splash and passes it to bind. bind finds the logo image, progress bar,
 * title text and screen shader by ID and wraps them with the RelativeLayout root. A binding is
 * created only after all four lookups return non-null views, so every public field is set once
 * construction finishes. A missing view ends in a NullPointerException that names its resource.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telriro.premiumhelper.R;

import app.net.NetUtils;

public final class PhActivityWarmSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set only by bind after its lookup returned non-null, like the other public fields, and never
   * reassigned.
   */
  @NonNull
  public final ImageView phSplashLogoImage;

  @NonNull
  public final ProgressBar phSplashProgress;

  @NonNull
  public final TextView phSplashTitleText;

  @NonNull
  public final LinearLayoutCompat screenShader;

  private PhActivityWarmSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView phSplashLogoImage, @NonNull ProgressBar phSplashProgress,
      @NonNull TextView phSplashTitleText, @NonNull LinearLayoutCompat screenShader) {
    this.rootView = rootView;
    this.phSplashLogoImage = phSplashLogoImage;
    this.phSplashProgress = phSplashProgress;
    this.phSplashTitleText = phSplashTitleText;
    this.screenShader = screenShader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhActivityWarmSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhActivityWarmSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so it can supply layout
    // params for the root, and attaching happens separately below. If attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ph_activity_warm_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhActivityWarmSplashBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ph_splash_logo_image;
      ImageView phSplashLogoImage = (ImageView) NetUtils.findChildViewById(id, rootView);
      if (phSplashLogoImage == null) {
        break missingId;
      }

      id = R.id.ph_splash_progress;
      ProgressBar phSplashProgress = (ProgressBar) NetUtils.findChildViewById(id, rootView);
      if (phSplashProgress == null) {
        break missingId;
      }

      id = R.id.ph_splash_title_text;
      TextView phSplashTitleText = (TextView) NetUtils.findChildViewById(id, rootView);
      if (phSplashTitleText == null) {
        break missingId;
      }

      id = R.id.screen_shader;
      LinearLayoutCompat screenShader = (LinearLayoutCompat) NetUtils.findChildViewById(id, rootView);
      if (screenShader == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a RelativeLayout. Any other root type
      // throws a ClassCastException instead of the missing-view error.
      return new PhActivityWarmSplashBinding((RelativeLayout) rootView, phSplashLogoImage,
          phSplashProgress, phSplashTitleText, screenShader);
    }
    // id still holds the ID of the lookup that failed. For example, if the logo and progress bar
    // are found but the title is not, the message names ph_splash_title_text and screen_shader is
    // never checked. getResourceName returns the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
