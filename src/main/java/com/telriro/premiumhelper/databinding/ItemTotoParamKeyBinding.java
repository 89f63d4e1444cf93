/*
 * Binds the parameter-key item layout: a FrameLayout root that holds one TextView. Each inflate
 * overload inflates the layout and passes the root to bind. bind returns a binding only when the
 * text view is found. If it is missing, bind throws a NullPointerException whose message carries
 * the resource name of the id.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.premiumhelper.R;

import util.ViewLookup;

public final class ItemTotoParamKeyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTotoParamKey;

  /**
   * Private, so a binding exists only after bind has found the key view.
   */
  private ItemTotoParamKeyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTotoParamKey) {
    this.rootView = rootView;
    this.tvTotoParamKey = tvTotoParamKey;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTotoParamKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTotoParamKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; attachToParent set to true then calls addView, so parent must not be
    // null in that case.
    View root = inflater.inflate(R.layout.item_toto_param_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotoParamKeyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tvTotoParamKey;
      TextView tvTotoParamKey = ViewLookup.findChildViewById(id, rootView);
      if (tvTotoParamKey == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a FrameLayout.
      return new ItemTotoParamKeyBinding((FrameLayout) rootView, tvTotoParamKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
