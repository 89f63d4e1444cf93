/*
 * Gives typed access to the torch screen's views. inflate creates R.layout.fragment_torch and
 * passes its root to bind, which finds the FrameLayout and both ImageViews by id and builds the
 * binding only if all are present. A missing view ends the lookups with an exception naming its
 * id.
 */
package com.lorlefen.belterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlefen.belterex.R;

public final class FragmentTorchBinding implements ViewBinding {
  /**
   * The layout's top element is a ScrollView; the cast in bind enforces this and getRoot returns
   * it with that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final ImageView imgViewTorchOff;

  @NonNull
  public final ImageView imgViewTorchOn;

  private FragmentTorchBinding(@NonNull ScrollView rootView, @NonNull FrameLayout flNative,
      @NonNull ImageView imgViewTorchOff, @NonNull ImageView imgViewTorchOn) {
    this.rootView = rootView;
    this.flNative = flNative;
    this.imgViewTorchOff = imgViewTorchOff;
    this.imgViewTorchOn = imgViewTorchOn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTorchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTorchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to inflate; attaching happens separately below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_torch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTorchBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.fl_native;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      // If fl_native is present but img_view_torch_off is not, the break leaves id at
      // R.id.img_view_torch_off and img_view_torch_on is never looked up.
      id = R.id.img_view_torch_off;
      ImageView imgViewTorchOff = ViewBindings.findChildViewById(rootView, id);
      if (imgViewTorchOff == null) {
        break missingId;
      }

      id = R.id.img_view_torch_on;
      ImageView imgViewTorchOn = ViewBindings.findChildViewById(rootView, id);
      if (imgViewTorchOn == null) {
        break missingId;
      }

      return new FragmentTorchBinding((ScrollView) rootView, flNative, imgViewTorchOff,
          imgViewTorchOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
