/*
 * Gives typed access to the ten required views of the activity_permission layout: a toolbar, two
 * buttons, two guidelines, an inset view, an image, two text views and a banner view. inflate
 * inflates the layout and passes its root to bind. bind finds each view by id in declaration order
 * and constructs the holder only when all ten are present. Otherwise it throws an exception naming
 * the first missing id, so every public field of an instance is non-null.
 */
package com.lorlefen.belterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlefen.belterex.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.telriro.ads.banner.PhShimmerBannerAdView;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhShimmerBannerAdView banner;

  @NonNull
  public final MaterialButton btnAllow;

  @NonNull
  public final MaterialButton btnExit;

  /**
   * The guidelines are ConstraintLayout helpers with no content of their own, yet they are
   * required here too, so a layout variant without them fails to bind.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Declared as a plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View insetTop;

  @NonNull
  public final ShapeableImageView ivNoData;

  @NonNull
  public final MaterialTextView noDataFound;

  @NonNull
  public final MaterialTextView permissionDescription;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances exist only after bind has found every view. Several parameters share a
   * type (two MaterialButtons, two Guidelines, two MaterialTextViews), so a swapped argument would
   * still compile but wire the wrong view to a field.
   */
  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhShimmerBannerAdView banner, @NonNull MaterialButton btnAllow,
      @NonNull MaterialButton btnExit, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull View insetTop,
      @NonNull ShapeableImageView ivNoData, @NonNull MaterialTextView noDataFound,
      @NonNull MaterialTextView permissionDescription, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnAllow = btnAllow;
    this.btnExit = btnExit;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.insetTop = insetTop;
    this.ivNoData = ivNoData;
    this.noDataFound = noDataFound;
    this.permissionDescription = permissionDescription;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, the view a caller attaches to its window or
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false defers
    // attaching to the explicit step below.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      // Only when asked to attach; parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.banner;
      // The result is cast to the variable's type, so a view with this id but another class throws
      // ClassCastException instead of counting as missing.
      PhShimmerBannerAdView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_allow;
      MaterialButton btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.insetTop;
      View insetTop = ViewBindings.findChildViewById(rootView, id);
      if (insetTop == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ShapeableImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.no_data_found;
      MaterialTextView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.permission_description;
      MaterialTextView permissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (permissionDescription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast, which is reached only after all
      // ten lookups succeed.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, banner, btnAllow, btnExit,
          guidelineEnd, guidelineStart, insetTop, ivNoData, noDataFound, permissionDescription,
          toolbar);
    }
    // id holds the lookup that failed. For example, with banner, btn_allow and btn_exit found but
    // guidelineEnd absent, id is R.id.guidelineEnd and the message carries its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the resource name, so a layout mismatch fails at bind
    // time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
