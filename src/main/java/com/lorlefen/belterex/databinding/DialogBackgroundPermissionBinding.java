/*
 * Binds the dialog_background_permission layout, exposing two buttons, an image and three text
 * views as fields. The flow is inflate, then bind, then the private constructor. bind checks each
 * child in a fixed order and leaves the block at the first absent one, so only fully resolved
 * bindings reach callers, and the id reported is always the first missing one in that order.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogBackgroundPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ShapeableImageView ivLocationBg;

  @NonNull
  public final TextView tvMessageAlert;

  @NonNull
  public final TextView tvMessageAlert2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, once all six children have been found.
   */
  private DialogBackgroundPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnContinue,
      @NonNull ShapeableImageView ivLocationBg, @NonNull TextView tvMessageAlert,
      @NonNull TextView tvMessageAlert2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.ivLocationBg = ivLocationBg;
    this.tvMessageAlert = tvMessageAlert;
    this.tvMessageAlert2 = tvMessageAlert2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackgroundPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackgroundPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the view to the parent by hand when attachToParent is true.
    // That path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_background_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackgroundPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // The generic lookup casts on assignment, so a view with this id that is not a
      // MaterialButton throws ClassCastException instead of reaching the null check.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_location_bg;
      ShapeableImageView ivLocationBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationBg == null) {
        break missingId;
      }

      id = R.id.tv_message_alert;
      TextView tvMessageAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAlert == null) {
        break missingId;
      }

      // The resource id tv_message_alert_2 is stored in the field tvMessageAlert2, so a search by
      // field name will not match the id exactly.
      id = R.id.tv_message_alert_2;
      TextView tvMessageAlert2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAlert2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last. A root of another type fails here even though every child lookup
      // succeeded.
      return new DialogBackgroundPermissionBinding((ConstraintLayout) rootView, btnCancel,
          btnContinue, ivLocationBg, tvMessageAlert, tvMessageAlert2, tvTitle);
    }
    // id holds whichever lookup broke out. For example, it is R.id.tv_title when the five earlier
    // lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
