/*
 * Binds the activity_splash layout, whose required children are just two ImageViews. inflate
 * creates the views and passes the root to bind, which looks up imgViewIcon and then imgViewIcon2
 * by id and builds the binding. A missing one throws a NullPointerException with the full resource
 * name of the first id not found.
 */
package com.lorlefen.belterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlefen.belterex.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgViewIcon;

  @NonNull
  public final ImageView imgViewIcon2;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgViewIcon,
      @NonNull ImageView imgViewIcon2) {
    this.rootView = rootView;
    this.imgViewIcon = imgViewIcon;
    this.imgViewIcon2 = imgViewIcon2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the attach is done by hand on the next
    // lines, so bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.img_view_icon;
      ImageView imgViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgViewIcon == null) {
        break missingId;
      }

      id = R.id.img_view_icon2;
      ImageView imgViewIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imgViewIcon2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after both icons were found.
      return new ActivitySplashBinding((ConstraintLayout) rootView, imgViewIcon, imgViewIcon2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
