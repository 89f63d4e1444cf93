/*
 * Binds the rating item layout: a ConstraintLayout root holding a reaction ImageView and a second
 * view named resizer, held as a plain View. The inflate overloads build the tree and pass it to
 * bind. bind finds the image first and then resizer, and creates the binding only when both are
 * present.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.premiumhelper.R;

import util.ViewLookup;

public final class ItemViewRateUsRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReaction;

  /**
   * Typed as plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View resizer;

  private ItemViewRateUsRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReaction, @NonNull View resizer) {
    this.rootView = rootView;
    this.ivReaction = ivReaction;
    this.resizer = resizer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRateUsRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRateUsRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, the addView below attaches it and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_view_rate_us_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRateUsRatingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ivReaction;
      ImageView ivReaction = ViewLookup.findChildViewById(id, rootView);
      if (ivReaction == null) {
        break missingId;
      }

      // If ivReaction is missing, this lookup never runs and the error names ivReaction. Otherwise
      // id now points at resizer for the message.
      id = R.id.resizer;
      View resizer = ViewLookup.findChildViewById(id, rootView);
      if (resizer == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new ItemViewRateUsRatingBinding((ConstraintLayout) rootView, ivReaction, resizer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
