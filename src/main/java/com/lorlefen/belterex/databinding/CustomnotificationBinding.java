/*
 * Gives typed access to the four children of the customnotification layout, whose root is a
 * RelativeLayout. inflate builds the layout and passes the root to bind. bind looks up each child
 * in order and either builds the binding or throws at the first missing id.
 */
package com.lorlefen.belterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlefen.belterex.R;

public final class CustomnotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private CustomnotificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFlash,
      @NonNull ImageView ivPlayPause, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivFlash = ivFlash;
    this.ivPlayPause = ivPlayPause;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, so callers need no cast to use
    // layout-specific methods.
    return rootView;
  }

  @NonNull
  public static CustomnotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomnotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the parent only supplies layout params. Attaching happens below,
    // and only with a non-null parent.
    View root = inflater.inflate(R.layout.customnotification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomnotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null check breaks out of this block to the throw below, skipping the constructor, so no
    // binding ever holds a null field.
    missingId: {
      id = R.id.iv_flash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all four
      // children were found.
      return new CustomnotificationBinding((RelativeLayout) rootView, ivFlash, ivPlayPause, text,
          title);
    }
    // For example, if iv_flash and iv_play_pause are found but text is not, id is R.id.text and
    // its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
