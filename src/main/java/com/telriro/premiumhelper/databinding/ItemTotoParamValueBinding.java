/*
 * Binds the parameter-value item layout: a LinearLayout root with a name TextView and a weight
 * TextView. The inflate overloads build the view tree and delegate to bind. bind looks up the name
 * view and then the weight view, and throws a NullPointerException naming the first id it cannot
 * find, so a returned binding holds both views.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.premiumhelper.R;

import util.ViewLookup;

public final class ItemTotoParamValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTotoParamName;

  @NonNull
  public final TextView tvTotoParamWeight;

  /**
   * Arguments follow the order of the lookups in bind: name, then weight.
   */
  private ItemTotoParamValueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTotoParamName, @NonNull TextView tvTotoParamWeight) {
    this.rootView = rootView;
    this.tvTotoParamName = tvTotoParamName;
    this.tvTotoParamWeight = tvTotoParamWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTotoParamValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach leave the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTotoParamValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false; the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_toto_param_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotoParamValueBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tvTotoParamName;
      TextView tvTotoParamName = ViewLookup.findChildViewById(id, rootView);
      if (tvTotoParamName == null) {
        break missingId;
      }

      // id is reassigned before each lookup so the error names the right view. For example, with
      // the name present and the weight missing, the break leaves id as R.id.tvTotoParamWeight.
      id = R.id.tvTotoParamWeight;
      TextView tvTotoParamWeight = ViewLookup.findChildViewById(id, rootView);
      if (tvTotoParamWeight == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if it is not a LinearLayout.
      return new ItemTotoParamValueBinding((LinearLayout) rootView, tvTotoParamName,
          tvTotoParamWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
