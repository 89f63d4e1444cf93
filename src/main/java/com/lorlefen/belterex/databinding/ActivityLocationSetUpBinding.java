/*
 * Gives typed access to the root and fourteen id-bound views of activity_location_set_up. inflate
 * builds the view tree from the layout and passes it to bind. bind looks up each required child by
 * id in a fixed order and calls the private constructor only after all lookups succeed. A caller
 * therefore gets either a binding with every field set or an exception naming the first id not
 * found. getRoot returns the same ConstraintLayout that bind cast from its argument.
 */
package com.lorlefen.belterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlefen.belterex.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityLocationSetUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddressContainer;

  @NonNull
  public final ConstraintLayout clProgressBar;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final FloatingActionButton fabLocation;

  @NonNull
  public final ShapeableImageView ivBack;

  @NonNull
  public final ShapeableImageView ivLocationSwitch;

  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvLocation;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvPlaceHolder;

  @NonNull
  public final View viewPlaceHolder;

  /**
   * Private, so every instance comes out of bind, which has already checked each argument for
   * null; the constructor itself only assigns.
   */
  private ActivityLocationSetUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddressContainer, @NonNull ConstraintLayout clProgressBar,
      @NonNull EditText etAddress, @NonNull FloatingActionButton fabLocation,
      @NonNull ShapeableImageView ivBack, @NonNull ShapeableImageView ivLocationSwitch,
      @NonNull FragmentContainerView mapFragment, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvLocation, @NonNull RecyclerView rvResult,
      @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvPlaceHolder, @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.clAddressContainer = clAddressContainer;
    this.clProgressBar = clProgressBar;
    this.etAddress = etAddress;
    this.fabLocation = fabLocation;
    this.ivBack = ivBack;
    this.ivLocationSwitch = ivLocationSwitch;
    this.mapFragment = mapFragment;
    this.progressBar = progressBar;
    this.rvLocation = rvLocation;
    this.rvResult = rvResult;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvPlaceHolder = tvPlaceHolder;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSetUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false for attach lets the inflater build the root's layout
    // params from that parent. Attaching is then done explicitly, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_set_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationSetUpBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null.
    int id;
    // Each lookup assigns id first and breaks out of missingId on a null result, which skips the
    // remaining lookups and drops to the throw below. Example: if cl_address_container is found
    // but cl_progress_bar is absent, the break leaves id equal to R.id.cl_progress_bar.
    missingId: {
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

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.fab_location;
      FloatingActionButton fabLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabLocation == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ShapeableImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_location_switch;
      ShapeableImageView ivLocationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationSwitch == null) {
        break missingId;
      }

      id = R.id.mapFragment;
      FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_location;
      RecyclerView rvLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvLocation == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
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

      id = R.id.tv_place_holder;
      TextView tvPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceHolder == null) {
        break missingId;
      }

      id = R.id.view_place_holder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new ActivityLocationSetUpBinding((ConstraintLayout) rootView, clAddressContainer,
          clProgressBar, etAddress, fabLocation, ivBack, ivLocationSwitch, mapFragment,
          progressBar, rvLocation, rvResult, toolbar, toolbarTitle, tvPlaceHolder,
          viewPlaceHolder);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the example above
    // yields a message ending in id/cl_progress_bar. The String can share the label's name because
    // Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
