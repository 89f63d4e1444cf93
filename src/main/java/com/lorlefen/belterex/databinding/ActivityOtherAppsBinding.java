/*
 * Gives typed access to the seven required views of the activity_other_apps layout, whose root is
 * a ConstraintLayout. A caller either uses inflate, which inflates the layout and hands its root
 * to bind, or calls bind on a view it already inflated. bind looks each view up by id in a fixed
 * order. It then either builds the holder with all seven views or throws an exception naming the
 * first id it could not find, so no field of a returned instance is null.
 */
package com.lorlefen.belterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlefen.belterex.R;

public final class ActivityOtherAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnInstalledApps;

  @NonNull
  public final AppCompatButton btnSystemApps;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerViewApps;

  @NonNull
  public final Toolbar toolbarApps;

  @NonNull
  public final TextView toolbarSelected;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so every instance has passed through the lookups in bind first.
   */
  private ActivityOtherAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnInstalledApps, @NonNull AppCompatButton btnSystemApps,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerViewApps,
      @NonNull Toolbar toolbarApps, @NonNull TextView toolbarSelected,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnInstalledApps = btnInstalledApps;
    this.btnSystemApps = btnSystemApps;
    this.progressbar = progressbar;
    this.recyclerViewApps = recyclerViewApps;
    this.toolbarApps = toolbarApps;
    this.toolbarSelected = toolbarSelected;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from that container. The
    // false keeps the root detached here, so attaching happens only in the explicit step below.
    View root = inflater.inflate(R.layout.activity_other_apps, parent, false);
    if (attachToParent) {
      // Attaching is optional, but when attachToParent is true parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherAppsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_installed_apps;
      // The view type is inferred from the variable. A view that has this id but another class
      // throws ClassCastException here instead of being skipped.
      AppCompatButton btnInstalledApps = ViewBindings.findChildViewById(rootView, id);
      if (btnInstalledApps == null) {
        break missingId;
      }

      id = R.id.btn_system_apps;
      AppCompatButton btnSystemApps = ViewBindings.findChildViewById(rootView, id);
      if (btnSystemApps == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recycler_view_apps;
      RecyclerView recyclerViewApps = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewApps == null) {
        break missingId;
      }

      id = R.id.toolbar_apps;
      Toolbar toolbarApps = ViewBindings.findChildViewById(rootView, id);
      if (toolbarApps == null) {
        break missingId;
      }

      id = R.id.toolbar_selected;
      TextView toolbarSelected = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSelected == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout, and it runs only after all seven
      // lookups succeed.
      return new ActivityOtherAppsBinding((ConstraintLayout) rootView, btnInstalledApps,
          btnSystemApps, progressbar, recyclerViewApps, toolbarApps, toolbarSelected, toolbarTitle);
    }
    // id still holds the lookup that failed. For example, if btn_installed_apps is found but
    // btn_system_apps is not, id is R.id.btn_system_apps, and getResourceName gives its full name
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that resource name; bind never
    // returns a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
