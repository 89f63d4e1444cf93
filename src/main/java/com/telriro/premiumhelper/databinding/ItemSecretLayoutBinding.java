/*
 * Binds a two-line item layout: a ConstraintLayout root with a title TextView and a description
 * TextView. The inflate overloads inflate the tree and delegate to bind. bind looks up the
 * description before the title and creates the binding only after both are found.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.premiumhelper.R;

import util.ViewLookup;

public final class ItemSecretLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemDescription;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * The constructor takes description before title, in the order bind finds them; swapping the
   * arguments would silently exchange the two fields.
   */
  private ItemSecretLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemDescription, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.tvItemDescription = tvItemDescription;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecretLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with a null parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecretLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; attaching happens by addView, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_secret_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecretLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tvItemDescription;
      TextView tvItemDescription = ViewLookup.findChildViewById(id, rootView);
      if (tvItemDescription == null) {
        break missingId;
      }

      // Reassigning id before this lookup makes a missing title report R.id.tvItemTitle. If the
      // description is missing, the title is never looked up.
      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewLookup.findChildViewById(id, rootView);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new ItemSecretLayoutBinding((ConstraintLayout) rootView, tvItemDescription,
          tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
