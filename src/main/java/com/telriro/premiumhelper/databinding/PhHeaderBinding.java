/*
 * Binds the ph_header layout, a ConstraintLayout root with a crown image, a title and a subtitle,
 * to typed fields. inflate builds the layout and passes its root to bind. bind looks up the three
 * children by id and constructs the binding only when all exist; otherwise it throws with the
 * missing view's resource name.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telriro.premiumhelper.R;

import l2.a_2;

public final class PhHeaderBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvCrown;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PhHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvCrown,
      @NonNull TextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imvCrown = imvCrown;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, the layout root is returned rather than the parent, while the parent
    // can still supply its layout parameters. A true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.ph_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhHeaderBinding bind(@NonNull View rootView) {
    // The first required child view that is missing breaks out and is reported by its id.
    int id;
    // Lookups run imvCrown, tvSubTitle, tvTitle. If more than one is missing, only the first in
    // that order is named.
    missingId: {
      id = R.id.imvCrown;
      ImageView imvCrown = (ImageView) be.a_2.d(id, rootView);
      if (imvCrown == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = (TextView) be.a_2.d(id, rootView);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) be.a_2.d(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes only after all three lookups succeeded. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new PhHeaderBinding((ConstraintLayout) rootView, imvCrown, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
