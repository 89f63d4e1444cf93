/*
 * Binds the ph_rate_us_stars layout, a CardView-rooted tree with twelve referenced child views,
 * into one holder through inflate or bind. bind resolves eleven required ids in a fixed order,
 * each passed with the root to be.a_2.d, and jumps to a single error path at the first null,
 * naming the failing id in a NullPointerException. One child, starsContainer, is looked up with no
 * check and may be stored as null. Code using this holder must null-check that field, while every
 * other field is guaranteed present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telriro.premiumhelper.R;

public final class PhRateUsStarsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnSendFeedback;

  @NonNull
  public final ImageView ivArrowHint;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ImageView rateDialogDismissButton;

  /**
   * Typed as plain View, so bind applies no cast and a widget of any type carrying this id is
   * accepted.
   */
  @NonNull
  public final View rateDialogNegativeButton;

  @NonNull
  public final TextView rateDialogPositiveButton;

  @NonNull
  public final RecyclerView rvReactions;

  @NonNull
  public final Guideline star5guideline;

  /**
   * The only nullable field: bind stores whatever the stars_container lookup returns and does not
   * break when it is null.
   */
  @Nullable
  public final ConstraintLayout starsContainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private PhRateUsStarsBinding(@NonNull CardView rootView, @NonNull TextView btnSendFeedback,
      @NonNull ImageView ivArrowHint, @NonNull ConstraintLayout mainContainer,
      @NonNull ImageView rateDialogDismissButton, @NonNull View rateDialogNegativeButton,
      @NonNull TextView rateDialogPositiveButton, @NonNull RecyclerView rvReactions,
      @NonNull Guideline star5guideline, @Nullable ConstraintLayout starsContainer,
      @NonNull TextView tvDescription, @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSendFeedback = btnSendFeedback;
    this.ivArrowHint = ivArrowHint;
    this.mainContainer = mainContainer;
    this.rateDialogDismissButton = rateDialogDismissButton;
    this.rateDialogNegativeButton = rateDialogNegativeButton;
    this.rateDialogPositiveButton = rateDialogPositiveButton;
    this.rvReactions = rvReactions;
    this.star5guideline = star5guideline;
    this.starsContainer = starsContainer;
    this.tvDescription = tvDescription;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhRateUsStarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhRateUsStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the CardView root rather than the parent; attachment
    // happens only when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.ph_rate_us_stars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhRateUsStarsBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent required lookup; the optional lookup below does not assign
    // it, so a failure is never reported under stars_container.
    int id;
    missingId: {
      id = R.id.btnSendFeedback;
      TextView btnSendFeedback = (TextView) be.a_2.d(id, rootView);
      if (btnSendFeedback == null) {
        break missingId;
      }

      id = R.id.ivArrowHint;
      ImageView ivArrowHint = (ImageView) be.a_2.d(id, rootView);
      if (ivArrowHint == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = (ConstraintLayout) be.a_2.d(id, rootView);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.rate_dialog_dismiss_button;
      ImageView rateDialogDismissButton = (ImageView) be.a_2.d(id, rootView);
      if (rateDialogDismissButton == null) {
        break missingId;
      }

      id = R.id.rate_dialog_negative_button;
      View rateDialogNegativeButton = be.a_2.d(id, rootView);
      if (rateDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.rate_dialog_positive_button;
      TextView rateDialogPositiveButton = (TextView) be.a_2.d(id, rootView);
      if (rateDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.rvReactions;
      RecyclerView rvReactions = (RecyclerView) be.a_2.d(id, rootView);
      if (rvReactions == null) {
        break missingId;
      }

      id = R.id.star5guideline;
      Guideline star5guideline = (Guideline) be.a_2.d(id, rootView);
      if (star5guideline == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      ConstraintLayout starsContainer = (ConstraintLayout) be.a_2.d(R.id.stars_container, rootView);

      // From here id again tracks the required lookups, so if tvDescription is missing the message
      // names tvDescription even though the optional lookup came in between.
      id = R.id.tvDescription;
      TextView tvDescription = (TextView) be.a_2.d(id, rootView);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = (TextView) be.a_2.d(id, rootView);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) be.a_2.d(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // starsContainer may be null at this point; every other argument has passed its null check
      // above.
      return new PhRateUsStarsBinding((CardView) rootView, btnSendFeedback, ivArrowHint,
          mainContainer, rateDialogDismissButton, rateDialogNegativeButton,
          rateDialogPositiveButton, rvReactions, star5guideline, starsContainer, tvDescription,
          tvHint, tvTitle);
    }
    // Reached only through a break: for example, a variant lacking rvReactions but having every
    // view checked before it reports rvReactions, because id was last set to that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
