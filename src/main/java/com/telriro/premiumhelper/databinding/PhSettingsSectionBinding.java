/*
 * Binds the ph_settings_section layout into a holder of three typed references. Its LinearLayout
 * root has title, summary and widget frame children that carry the platform's android.R.id ids
 * rather than app ids. inflate builds the tree and passes it to bind, which checks the three ids
 * in order and throws a NullPointerException naming the first absent one.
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

public final class PhSettingsSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout widgetFrame;

  private PhSettingsSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView summary,
      @NonNull TextView title, @NonNull LinearLayout widgetFrame) {
    this.rootView = rootView;
    this.summary = summary;
    this.title = title;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhSettingsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhSettingsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the LinearLayout root; addView runs only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.ph_settings_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhSettingsSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids come from android.R, not the app's R, so the layout must declare them with the
      // @android:id prefix for the lookups to succeed.
      id = android.R.id.summary;
      TextView summary = (TextView) be.a_2.d(id, rootView);
      if (summary == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = (TextView) be.a_2.d(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = android.R.id.widget_frame;
      LinearLayout widgetFrame = (LinearLayout) be.a_2.d(id, rootView);
      if (widgetFrame == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout fails with
      // ClassCastException only after all three children were found.
      return new PhSettingsSectionBinding((LinearLayout) rootView, summary, title, widgetFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
