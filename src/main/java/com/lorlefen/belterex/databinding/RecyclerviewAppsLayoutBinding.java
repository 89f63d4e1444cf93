/*
 * Holds typed references to the three child views of one app-list row layout whose root is a
 * ConstraintLayout. Both inflate methods end in bind, which finds each child by ID and builds the
 * binding only if all three are present; otherwise it throws, naming the missing resource.
 */
package com.lorlefen.belterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlefen.belterex.R;

public final class RecyclerviewAppsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewAppIcon;

  @NonNull
  public final ImageView imageViewSwitch;

  @NonNull
  public final TextView tvPackageName;

  /**
   * Private, so a binding exists only after bind has found every child.
   */
  private RecyclerviewAppsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewAppIcon, @NonNull ImageView imageViewSwitch,
      @NonNull TextView tvPackageName) {
    this.rootView = rootView;
    this.imageViewAppIcon = imageViewAppIcon;
    this.imageViewSwitch = imageViewSwitch;
    this.tvPackageName = tvPackageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewAppsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, since an attached inflate returns the parent rather than the row
   * root. The row is added by hand when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static RecyclerviewAppsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recyclerview_apps_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewAppsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its lookup, so a failed lookup leaves the missing ID there
    // when the break exits this block. image_view_app_icon is checked first and tv_package_name
    // last.
    missingId: {
      id = R.id.image_view_app_icon;
      ImageView imageViewAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAppIcon == null) {
        break missingId;
      }

      id = R.id.image_view_switch;
      ImageView imageViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSwitch == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      return new RecyclerviewAppsLayoutBinding((ConstraintLayout) rootView, imageViewAppIcon,
          imageViewSwitch, tvPackageName);
    }
    // The numeric ID is resolved to its full resource name so the exception message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
