/*
 * Finds the fifteen child views of the activity_view_location layout once and exposes them as
 * public final fields, with the root kept private behind getRoot(). Data flows from inflate to
 * bind to the private constructor. bind looks the views up one at a time in a fixed order and
 * stops at the first one that is absent, so a binding either has every field set or is never
 * created. Callers that already hold an inflated root can skip inflate and call bind directly.
 */
package com.lorlefen.belterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlefen.belterex.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityViewLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHomeContainer;

  @NonNull
  public final ConstraintLayout clOfficeContainer;

  @NonNull
  public final ConstraintLayout clRecyclerContainer;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final ImageView ivAddLocation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHomeIcon;

  @NonNull
  public final ImageView ivOfficeIcon;

  @NonNull
  public final RecyclerView rvSavedLocations;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvHomeTitle;

  @NonNull
  public final TextView tvOfficeTitle;

  @NonNull
  public final TextView tvPlaceHolder;

  /**
   * Typed only as View, so bind accepts a view of any class under this id, while every other field
   * needs the matching subclass.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, after it has checked each argument for null, so the fields never hold
   * null.
   */
  private ActivityViewLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHomeContainer, @NonNull ConstraintLayout clOfficeContainer,
      @NonNull ConstraintLayout clRecyclerContainer, @NonNull FrameLayout flBanner,
      @NonNull ImageView ivAddLocation, @NonNull ImageView ivBack, @NonNull ImageView ivHomeIcon,
      @NonNull ImageView ivOfficeIcon, @NonNull RecyclerView rvSavedLocations,
      @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvHomeTitle,
      @NonNull TextView tvOfficeTitle, @NonNull TextView tvPlaceHolder,
      @NonNull View view) {
    this.rootView = rootView;
    this.clHomeContainer = clHomeContainer;
    this.clOfficeContainer = clOfficeContainer;
    this.clRecyclerContainer = clRecyclerContainer;
    this.flBanner = flBanner;
    this.ivAddLocation = ivAddLocation;
    this.ivBack = ivBack;
    this.ivHomeIcon = ivHomeIcon;
    this.ivOfficeIcon = ivOfficeIcon;
    this.rvSavedLocations = rvSavedLocations;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvHomeTitle = tvHomeTitle;
    this.tvOfficeTitle = tvOfficeTitle;
    this.tvPlaceHolder = tvPlaceHolder;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflater can still use the parent's layout params. The
    // view is added by hand below only when asked, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_view_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below while id
    // still names that lookup. This spares fifteen separate throw statements.
    missingId: {
      id = R.id.cl_home_container;
      // findChildViewById is generic, so this assignment casts its result. A view that has this id
      // but is not a ConstraintLayout raises ClassCastException here instead of the missing-view
      // error.
      ConstraintLayout clHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHomeContainer == null) {
        break missingId;
      }

      id = R.id.cl_office_container;
      ConstraintLayout clOfficeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clOfficeContainer == null) {
        break missingId;
      }

      id = R.id.cl_recycler_container;
      ConstraintLayout clRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clRecyclerContainer == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.iv_add_location;
      ImageView ivAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLocation == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_home_icon;
      ImageView ivHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeIcon == null) {
        break missingId;
      }

      id = R.id.iv_office_icon;
      ImageView ivOfficeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficeIcon == null) {
        break missingId;
      }

      id = R.id.rv_saved_locations;
      RecyclerView rvSavedLocations = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedLocations == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_title;
      TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_office_title;
      TextView tvOfficeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficeTitle == null) {
        break missingId;
      }

      id = R.id.tv_place_holder;
      TextView tvPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceHolder == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. So a root that is not a ConstraintLayout
      // fails with ClassCastException even when every child was found.
      return new ActivityViewLocationBinding((ConstraintLayout) rootView, clHomeContainer,
          clOfficeContainer, clRecyclerContainer, flBanner, ivAddLocation, ivBack, ivHomeIcon,
          ivOfficeIcon, rvSavedLocations, toolbar, toolbarTitle, tvHomeTitle, tvOfficeTitle,
          tvPlaceHolder, view);
    }
    // Reached only through a break. id then holds the first id in the lookup order above that was
    // not found. For example, if toolbar is absent but every earlier view exists, the message
    // names the toolbar resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
