/*
 * Gives typed access to the eleven required views of the activity_pick_location layout: a toolbar
 * with title and back image, a map container, a location pin, two text inputs, a save button and
 * two nested ConstraintLayouts, one wrapping a progress bar. inflate inflates the layout and
 * passes the root to bind. bind resolves every id in a fixed order and builds the holder only once
 * all are found. Otherwise it throws an exception naming the first missing id, so a constructed
 * instance has no null fields.
 */
package com.lorlefen.belterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlefen.belterex.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityPickLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * A nested ConstraintLayout, separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clAddressContainer;

  @NonNull
  public final ConstraintLayout clProgressBar;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final ShapeableImageView ivBack;

  @NonNull
  public final ImageView ivLocationPin;

  /**
   * Holds the container view only; the binding exposes no fragment object.
   */
  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Although it is named like a text view, this field is an EditText, and bind looks it up as one.
   */
  @NonNull
  public final EditText tvAddress;

  /**
   * Private, so only bind creates instances. Two ConstraintLayouts and two EditTexts share types
   * here, so swapping them in the call compiles but binds the wrong views.
   */
  private ActivityPickLocationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ConstraintLayout clAddressContainer, @NonNull ConstraintLayout clProgressBar,
      @NonNull EditText etLocation, @NonNull ShapeableImageView ivBack,
      @NonNull ImageView ivLocationPin, @NonNull FragmentContainerView mapFragment,
      @NonNull ProgressBar progressBar, @NonNull MaterialToolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull EditText tvAddress) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clAddressContainer = clAddressContainer;
    this.clProgressBar = clProgressBar;
    this.etLocation = etLocation;
    this.ivBack = ivBack;
    this.ivLocationPin = ivLocationPin;
    this.mapFragment = mapFragment;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root ConstraintLayout passed to bind, not either of the nested ConstraintLayout
    // fields.
    return rootView;
  }

  @NonNull
  public static ActivityPickLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no container-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params for the root. The false keeps it detached so
    // that attaching is the separate step below.
    View root = inflater.inflate(R.layout.activity_pick_location, parent, false);
    if (attachToParent) {
      // Only on request; attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_save;
      // The result is cast to the declared type, so a view with this id but a different class
      // throws ClassCastException rather than being reported as missing.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_address_container;
      ConstraintLayout clAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (clAddressContainer == null) {
        break missingId;
      }

      id = R.id.cl_progress_bar;
      ConstraintLayout clProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (clProgressBar == null) {
        break missingId;
      }

      id = R.id.et_location;
      EditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ShapeableImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_location_pin;
      ImageView ivLocationPin = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationPin == null) {
        break missingId;
      }

      id = R.id.mapFragment;
      // The lookup finds the FragmentContainerView by its id like any other view; whatever
      // fragment it hosts is not touched here.
      FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.tv_address;
      EditText tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // This cast needs the root to be a ConstraintLayout and runs only after all eleven lookups
      // succeed.
      return new ActivityPickLocationBinding((ConstraintLayout) rootView, btnSave, clAddressContainer,
          clProgressBar, etLocation, ivBack, ivLocationPin, mapFragment, progressBar, toolbar,
          toolbarTitle, tvAddress);
    }
    // id is the lookup that failed. For example, if btn_save and cl_address_container are found
    // but cl_progress_bar is not, id is R.id.cl_progress_bar and getResourceName returns its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with that name instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
