/*
 * Binds the default rating dialog layout. inflate builds it from R.layout.ph_default_dialog_rate
 * and hands it to bind. bind finds a guideline, the dismiss, negative and positive image views,
 * and the subtitle and title texts, then wraps them with the CardView root. All six views come
 * from ID lookups, and none is the root. A binding is produced only when every lookup returns
 * non-null; otherwise a NullPointerException names the first missing ID.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telriro.premiumhelper.R;

import app.net.NetUtils;

public final class PhDefaultDialogRateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A layout helper rather than a visible widget, but bind still requires it, so a layout without
   * this ID fails to bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView rateDialogDismissButton;

  @NonNull
  public final ImageView rateDialogNegativeButton;

  @NonNull
  public final ImageView rateDialogPositiveButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private PhDefaultDialogRateBinding(@NonNull CardView rootView, @NonNull Guideline guideline,
      @NonNull ImageView rateDialogDismissButton, @NonNull ImageView rateDialogNegativeButton,
      @NonNull ImageView rateDialogPositiveButton, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.rateDialogDismissButton = rateDialogDismissButton;
    this.rateDialogNegativeButton = rateDialogNegativeButton;
    this.rateDialogPositiveButton = rateDialogPositiveButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhDefaultDialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhDefaultDialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done by addView below.
    // attachToParent set to true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.ph_default_dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhDefaultDialogRateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.guideline;
      // The guideline is checked first, so a layout missing both it and the buttons reports the
      // guideline.
      Guideline guideline = (Guideline) NetUtils.findChildViewById(id, rootView);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rate_dialog_dismiss_button;
      ImageView rateDialogDismissButton = (ImageView) NetUtils.findChildViewById(id, rootView);
      if (rateDialogDismissButton == null) {
        break missingId;
      }

      id = R.id.rate_dialog_negative_button;
      ImageView rateDialogNegativeButton = (ImageView) NetUtils.findChildViewById(id, rootView);
      if (rateDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.rate_dialog_positive_button;
      ImageView rateDialogPositiveButton = (ImageView) NetUtils.findChildViewById(id, rootView);
      if (rateDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) NetUtils.findChildViewById(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) NetUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level view to be a CardView; otherwise a
      // ClassCastException is thrown even though every child was found.
      return new PhDefaultDialogRateBinding((CardView) rootView, guideline, rateDialogDismissButton,
          rateDialogNegativeButton, rateDialogPositiveButton, subtitle, title);
    }
    // id is the last ID assigned before the break. For example, if only title is missing, the five
    // earlier views were found and the message names title, in the package:type/entry form
    // returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
