/*
 * Binds the ad close card layout. inflate builds it from R.layout.ph_ad_close_view. bind finds the
 * confirm-exit text, the container frame and the progress bar by ID, and the CardView root doubles
 * as phAdCloseView. The binding exists only when all three lookups succeed; otherwise a
 * NullPointerException names the first missing ID.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telriro.premiumhelper.R;

import app.net.NetUtils;

public final class PhAdCloseViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView confirmExitText;

  @NonNull
  public final FrameLayout phAdCloseContainer;

  @NonNull
  public final ProgressBar phAdCloseProgress;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final CardView phAdCloseView;

  private PhAdCloseViewBinding(@NonNull CardView rootView, @NonNull TextView confirmExitText,
      @NonNull FrameLayout phAdCloseContainer, @NonNull ProgressBar phAdCloseProgress,
      @NonNull CardView phAdCloseView) {
    this.rootView = rootView;
    this.confirmExitText = confirmExitText;
    this.phAdCloseContainer = phAdCloseContainer;
    this.phAdCloseProgress = phAdCloseProgress;
    this.phAdCloseView = phAdCloseView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhAdCloseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhAdCloseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done below. If attachToParent is
    // true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ph_ad_close_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhAdCloseViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.confirm_exit_text;
      TextView confirmExitText = (TextView) NetUtils.findChildViewById(id, rootView);
      if (confirmExitText == null) {
        break missingId;
      }

      id = R.id.ph_ad_close_container;
      FrameLayout phAdCloseContainer = (FrameLayout) NetUtils.findChildViewById(id, rootView);
      if (phAdCloseContainer == null) {
        break missingId;
      }

      id = R.id.ph_ad_close_progress;
      ProgressBar phAdCloseProgress = (ProgressBar) NetUtils.findChildViewById(id, rootView);
      if (phAdCloseProgress == null) {
        break missingId;
      }

      // No lookup happens here: the root is the CardView exposed as phAdCloseView. id keeps its
      // last value, which is harmless because nothing below can break.
      CardView phAdCloseView = (CardView) rootView;

      return new PhAdCloseViewBinding((CardView) rootView, confirmExitText, phAdCloseContainer,
          phAdCloseProgress, phAdCloseView);
    }
    // This point is reached only through a break, with id naming the failed lookup. For example, a
    // missing progress bar reports ph_ad_close_progress after the text and container were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
