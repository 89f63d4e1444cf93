/*
 * Binds the bottom_sheet_premium_purchase layout. It inflates a root or accepts one, looks up five
 * named children below it, and returns them as fields of one object. The lookups run in a fixed
 * order, and the first one that finds nothing aborts with a NullPointerException naming that id,
 * so a partly filled binding is never returned.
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

public final class BottomSheetPremiumPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBuyPremium;

  @NonNull
  public final TextView tvPremiumDesc;

  @NonNull
  public final TextView tvPremiumTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnlock;

  /**
   * Private, so bind is the only way in, and it calls this only once all five lookups have
   * returned non-null.
   */
  private BottomSheetPremiumPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBuyPremium, @NonNull TextView tvPremiumDesc,
      @NonNull TextView tvPremiumTitle, @NonNull TextView tvPrice, @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.clBuyPremium = clBuyPremium;
    this.tvPremiumDesc = tvPremiumDesc;
    this.tvPremiumTitle = tvPremiumTitle;
    this.tvPrice = tvPrice;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPremiumPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached. The caller must add getRoot() to a view hierarchy before
    // it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPremiumPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so the parent's layout params apply
    // without attaching. The addView below attaches on request and fails if parent is null.
    View root = inflater.inflate(R.layout.bottom_sheet_premium_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPremiumPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_buy_premium;
      // The lookup searches below rootView. A view with this id but of another class fails with
      // ClassCastException at this assignment.
      ConstraintLayout clBuyPremium = ViewBindings.findChildViewById(rootView, id);
      if (clBuyPremium == null) {
        break missingId;
      }

      id = R.id.tv_premium_desc;
      TextView tvPremiumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumDesc == null) {
        break missingId;
      }

      id = R.id.tv_premium_title;
      TextView tvPremiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a root that is not a ConstraintLayout is only
      // detected once every child has been found.
      return new BottomSheetPremiumPurchaseBinding((ConstraintLayout) rootView, clBuyPremium,
          tvPremiumDesc, tvPremiumTitle, tvPrice, tvUnlock);
    }
    // id here is the first one that failed. For example, it is tv_price when the three lookups
    // before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
