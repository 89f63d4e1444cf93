/*
 * Binds the dialog_internet layout, whose three looked-up children are all MaterialTextView.
 * inflate creates the layout and passes its root to bind, which resolves the children in order and
 * builds the binding or throws at the first one missing.
 */
package com.lorlefen.belterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlefen.belterex.R;
import com.google.android.material.textview.MaterialTextView;

public final class DialogInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView btnOk;

  @NonNull
  public final MaterialTextView tvSizeCompressed;

  @NonNull
  public final MaterialTextView tvWow;

  private DialogInternetBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView btnOk,
      @NonNull MaterialTextView tvSizeCompressed, @NonNull MaterialTextView tvWow) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvSizeCompressed = tvSizeCompressed;
    this.tvWow = tvWow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view by hand only when asked. attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInternetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_ok;
      // A view with this id of a class other than MaterialTextView fails with ClassCastException
      // here, because the generic result is cast on assignment.
      MaterialTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_size_compressed;
      MaterialTextView tvSizeCompressed = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeCompressed == null) {
        break missingId;
      }

      id = R.id.tv_wow;
      MaterialTextView tvWow = ViewBindings.findChildViewById(rootView, id);
      if (tvWow == null) {
        break missingId;
      }

      // The root is cast after the three lookups, so a root of the wrong type is detected last.
      return new DialogInternetBinding((ConstraintLayout) rootView, btnOk, tvSizeCompressed, tvWow);
    }
    // For example, if btn_ok and tv_size_compressed are found but tv_wow is not, id is R.id.tv_wow
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
