/*
 * Binds the saved-location item layout, a ConstraintLayout root holding a ShapeableImageView and a
 * TextView. inflate creates R.layout.item_saved_location and passes the root to bind, which finds
 * both children by id or throws naming the first one missing.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSavedLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivClose;

  @NonNull
  public final TextView tvSavedLocationTitle;

  /**
   * Unlike the private constructors of the other bindings here, this one is public, so code can
   * build an instance without bind; then nothing checks that the views belong to rootView, and the
   * non-null fields rely on the caller.
   */
  public ItemSavedLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivClose, @NonNull TextView tvSavedLocationTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvSavedLocationTitle = tvSavedLocationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_saved_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedLocationBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_close;
      // ShapeableImageView comes from the Material components library; a plain ImageView under
      // iv_close would fail this assignment with ClassCastException.
      ShapeableImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_saved_location_title;
      TextView tvSavedLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedLocationTitle == null) {
        break missingId;
      }

      return new ItemSavedLocationBinding((ConstraintLayout) rootView, ivClose,
          tvSavedLocationTitle);
    }
    // Example: with iv_close present and tv_saved_location_title absent, id still holds
    // R.id.tv_saved_location_title here, and that name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
