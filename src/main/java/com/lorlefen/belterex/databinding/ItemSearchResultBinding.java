/*
 * Binds the search result item layout, whose ConstraintLayout root holds a single required
 * TextView. inflate creates R.layout.item_search_result and hands the root to bind, which finds
 * tv_location or throws naming it.
 */
package com.lorlefen.belterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlefen.belterex.R;

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLocation;

  private ItemSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the root is attached, if at all, by addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // With only one lookup, reaching this line means tv_location was found; the cast still
      // requires the root to be a ConstraintLayout.
      return new ItemSearchResultBinding((ConstraintLayout) rootView, tvLocation);
    }
    // Only reached when tv_location is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
