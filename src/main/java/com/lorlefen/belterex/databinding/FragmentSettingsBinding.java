/*
 * Wraps the settings screen layout so code can reach its views through typed fields instead of
 * repeated id lookups. Either inflate overload inflates R.layout.fragment_settings and hands the
 * new root to bind. bind looks up every required child by id in a fixed order and passes them all
 * to the private constructor. bind can also be called directly on any view tree that contains
 * these ids. A missing view stops the lookups and raises an exception naming that id, so a
 * returned binding always has every field set.
 */
package com.lorlefen.belterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlefen.belterex.R;

/**
 * Holds one final reference per required view of the layout; the constructor is private, so every
 * instance comes from bind and none of these fields can be null.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as the layout's top-level ConstraintLayout rather than a plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three Button fields, like every field below, are assigned once in the constructor and
   * never change, so holding a binding keeps these views reachable for as long as the binding
   * lives.
   */
  @NonNull
  public final Button btnSettingsTestSettings;

  @NonNull
  public final Button btnSettingsTestSms;

  @NonNull
  public final Button btnStopTestSettings;

  /**
   * flBanner and llNativeAdContainer are both typed as FrameLayout, so the views under those ids
   * must be FrameLayouts or subclasses of it.
   */
  @NonNull
  public final FrameLayout flBanner;

  /**
   * layoutCall, layoutPower and layoutSms are nested ConstraintLayouts found by id below the root,
   * distinct from rootView itself.
   */
  @NonNull
  public final ConstraintLayout layoutCall;

  @NonNull
  public final ConstraintLayout layoutPower;

  @NonNull
  public final ConstraintLayout layoutSms;

  @NonNull
  public final FrameLayout llNativeAdContainer;

  /**
   * This class reads or sets no SeekBar progress, range or listener; it only exposes the views.
   */
  @NonNull
  public final SeekBar seekBarBatteryThreshold;

  @NonNull
  public final SeekBar seekBarFlashInterval;

  @NonNull
  public final SeekBar seekBarFlashOffTime;

  @NonNull
  public final SeekBar seekBarFlashOffTimeSms;

  @NonNull
  public final SeekBar seekBarFlashOnTime;

  @NonNull
  public final SeekBar seekBarFlashOnTimeSms;

  @NonNull
  public final SeekBar seekBarNumberOfFlashes;

  @NonNull
  public final SeekBar seekBarNumberOfFlashesSms;

  /**
   * The TextView fields come in groups sharing a name stem, such as tvFlashOnTime,
   * tvFlashOnTimeNumeric and their Sms twins; the binding treats each one as a separate required
   * view with no link between them.
   */
  @NonNull
  public final TextView textCall;

  @NonNull
  public final TextView textPower;

  @NonNull
  public final TextView textSms;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBatteryThreshold;

  @NonNull
  public final TextView tvBatteryThresholdNumeric;

  @NonNull
  public final TextView tvCurrentBattery;

  @NonNull
  public final TextView tvFlashInterval;

  @NonNull
  public final TextView tvFlashIntervalNumeric;

  @NonNull
  public final TextView tvFlashOffTime;

  @NonNull
  public final TextView tvFlashOffTimeNumeric;

  @NonNull
  public final TextView tvFlashOffTimeNumericSms;

  @NonNull
  public final TextView tvFlashOffTimeSms;

  @NonNull
  public final TextView tvFlashOnTime;

  @NonNull
  public final TextView tvFlashOnTimeNumeric;

  @NonNull
  public final TextView tvFlashOnTimeNumericSms;

  @NonNull
  public final TextView tvFlashOnTimeSms;

  @NonNull
  public final TextView tvNumberOfFlashes;

  @NonNull
  public final TextView tvNumberOfFlashesNumeric;

  @NonNull
  public final TextView tvNumberOfFlashesNumericSms;

  @NonNull
  public final TextView tvNumberOfFlashesSms;

  /**
   * Stores each argument as given, with no checks of its own. Many parameters share a type, so
   * swapping two in the call from bind still compiles but wires a field to the wrong view; keep
   * the parameter order, the field list and that call in step when views are added or removed.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSettingsTestSettings, @NonNull Button btnSettingsTestSms,
      @NonNull Button btnStopTestSettings, @NonNull FrameLayout flBanner,
      @NonNull ConstraintLayout layoutCall, @NonNull ConstraintLayout layoutPower,
      @NonNull ConstraintLayout layoutSms, @NonNull FrameLayout llNativeAdContainer,
      @NonNull SeekBar seekBarBatteryThreshold, @NonNull SeekBar seekBarFlashInterval,
      @NonNull SeekBar seekBarFlashOffTime, @NonNull SeekBar seekBarFlashOffTimeSms,
      @NonNull SeekBar seekBarFlashOnTime, @NonNull SeekBar seekBarFlashOnTimeSms,
      @NonNull SeekBar seekBarNumberOfFlashes, @NonNull SeekBar seekBarNumberOfFlashesSms,
      @NonNull TextView textCall, @NonNull TextView textPower, @NonNull TextView textSms,
      @NonNull TextView tvBattery, @NonNull TextView tvBatteryThreshold,
      @NonNull TextView tvBatteryThresholdNumeric, @NonNull TextView tvCurrentBattery,
      @NonNull TextView tvFlashInterval, @NonNull TextView tvFlashIntervalNumeric,
      @NonNull TextView tvFlashOffTime, @NonNull TextView tvFlashOffTimeNumeric,
      @NonNull TextView tvFlashOffTimeNumericSms, @NonNull TextView tvFlashOffTimeSms,
      @NonNull TextView tvFlashOnTime, @NonNull TextView tvFlashOnTimeNumeric,
      @NonNull TextView tvFlashOnTimeNumericSms, @NonNull TextView tvFlashOnTimeSms,
      @NonNull TextView tvNumberOfFlashes, @NonNull TextView tvNumberOfFlashesNumeric,
      @NonNull TextView tvNumberOfFlashesNumericSms, @NonNull TextView tvNumberOfFlashesSms) {
    // Every field is final, so this is the only place each is set; there is no later rebinding.
    this.rootView = rootView;
    this.btnSettingsTestSettings = btnSettingsTestSettings;
    this.btnSettingsTestSms = btnSettingsTestSms;
    this.btnStopTestSettings = btnStopTestSettings;
    this.flBanner = flBanner;
    this.layoutCall = layoutCall;
    this.layoutPower = layoutPower;
    this.layoutSms = layoutSms;
    this.llNativeAdContainer = llNativeAdContainer;
    this.seekBarBatteryThreshold = seekBarBatteryThreshold;
    this.seekBarFlashInterval = seekBarFlashInterval;
    this.seekBarFlashOffTime = seekBarFlashOffTime;
    this.seekBarFlashOffTimeSms = seekBarFlashOffTimeSms;
    this.seekBarFlashOnTime = seekBarFlashOnTime;
    this.seekBarFlashOnTimeSms = seekBarFlashOnTimeSms;
    this.seekBarNumberOfFlashes = seekBarNumberOfFlashes;
    this.seekBarNumberOfFlashesSms = seekBarNumberOfFlashesSms;
    this.textCall = textCall;
    this.textPower = textPower;
    this.textSms = textSms;
    this.tvBattery = tvBattery;
    this.tvBatteryThreshold = tvBatteryThreshold;
    this.tvBatteryThresholdNumeric = tvBatteryThresholdNumeric;
    this.tvCurrentBattery = tvCurrentBattery;
    this.tvFlashInterval = tvFlashInterval;
    this.tvFlashIntervalNumeric = tvFlashIntervalNumeric;
    this.tvFlashOffTime = tvFlashOffTime;
    this.tvFlashOffTimeNumeric = tvFlashOffTimeNumeric;
    this.tvFlashOffTimeNumericSms = tvFlashOffTimeNumericSms;
    this.tvFlashOffTimeSms = tvFlashOffTimeSms;
    this.tvFlashOnTime = tvFlashOnTime;
    this.tvFlashOnTimeNumeric = tvFlashOnTimeNumeric;
    this.tvFlashOnTimeNumericSms = tvFlashOnTimeNumericSms;
    this.tvFlashOnTimeSms = tvFlashOnTimeSms;
    this.tvNumberOfFlashes = tvNumberOfFlashes;
    this.tvNumberOfFlashesNumeric = tvNumberOfFlashesNumeric;
    this.tvNumberOfFlashesNumericSms = tvNumberOfFlashesNumericSms;
    this.tvNumberOfFlashesSms = tvNumberOfFlashesSms;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the returned root has no parent and no layout params
   * derived from one until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while attachToRoot
    // false makes inflate return the layout's own root rather than parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the root has been added, so if a required view is missing the
    // exception is thrown while the new root stays attached to parent.
    return bind(root);
  }

  /**
   * Checks the views in the same order as the fields and returns a new binding on each call;
   * nothing is cached between calls.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view so its id can be reported.
    int id;
    // id always holds the id of the lookup being tried, so when a check breaks out it still names
    // the view that was not found.
    missingId: {
      id = R.id.btn_settings_test_settings;
      // The result type is inferred from the variable, so a view of another class under this id
      // makes this assignment throw ClassCastException; a lookup that finds nothing yields null
      // and is handled by the check below.
      Button btnSettingsTestSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsTestSettings == null) {
        break missingId;
      }

      // Example: if btn_settings_test_settings is found but btn_settings_test_sms is not, id is
      // left at R.id.btn_settings_test_sms, the break skips every later lookup, and the exception
      // message names btn_settings_test_sms.
      id = R.id.btn_settings_test_sms;
      Button btnSettingsTestSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsTestSms == null) {
        break missingId;
      }

      id = R.id.btn_stop_test_settings;
      Button btnStopTestSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnStopTestSettings == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.layout_call;
      ConstraintLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall == null) {
        break missingId;
      }

      id = R.id.layout_power;
      ConstraintLayout layoutPower = ViewBindings.findChildViewById(rootView, id);
      if (layoutPower == null) {
        break missingId;
      }

      id = R.id.layout_sms;
      ConstraintLayout layoutSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutSms == null) {
        break missingId;
      }

      id = R.id.ll_native_ad_container;
      FrameLayout llNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNativeAdContainer == null) {
        break missingId;
      }

      id = R.id.seek_bar_battery_threshold;
      SeekBar seekBarBatteryThreshold = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBatteryThreshold == null) {
        break missingId;
      }

      id = R.id.seek_bar_flash_interval;
      SeekBar seekBarFlashInterval = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFlashInterval == null) {
        break missingId;
      }

      id = R.id.seek_bar_flash_off_time;
      SeekBar seekBarFlashOffTime = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFlashOffTime == null) {
        break missingId;
      }

      id = R.id.seek_bar_flash_off_time_sms;
      SeekBar seekBarFlashOffTimeSms = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFlashOffTimeSms == null) {
        break missingId;
      }

      id = R.id.seek_bar_flash_on_time;
      SeekBar seekBarFlashOnTime = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFlashOnTime == null) {
        break missingId;
      }

      id = R.id.seek_bar_flash_on_time_sms;
      SeekBar seekBarFlashOnTimeSms = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFlashOnTimeSms == null) {
        break missingId;
      }

      id = R.id.seek_bar_number_of_flashes;
      SeekBar seekBarNumberOfFlashes = ViewBindings.findChildViewById(rootView, id);
      if (seekBarNumberOfFlashes == null) {
        break missingId;
      }

      id = R.id.seek_bar_number_of_flashes_sms;
      SeekBar seekBarNumberOfFlashesSms = ViewBindings.findChildViewById(rootView, id);
      if (seekBarNumberOfFlashesSms == null) {
        break missingId;
      }

      id = R.id.text_call;
      TextView textCall = ViewBindings.findChildViewById(rootView, id);
      if (textCall == null) {
        break missingId;
      }

      id = R.id.text_power;
      TextView textPower = ViewBindings.findChildViewById(rootView, id);
      if (textPower == null) {
        break missingId;
      }

      id = R.id.text_sms;
      TextView textSms = ViewBindings.findChildViewById(rootView, id);
      if (textSms == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_battery_threshold;
      TextView tvBatteryThreshold = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryThreshold == null) {
        break missingId;
      }

      id = R.id.tv_battery_threshold_numeric;
      TextView tvBatteryThresholdNumeric = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryThresholdNumeric == null) {
        break missingId;
      }

      id = R.id.tv_current_battery;
      TextView tvCurrentBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBattery == null) {
        break missingId;
      }

      id = R.id.tv_flash_interval;
      TextView tvFlashInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashInterval == null) {
        break missingId;
      }

      id = R.id.tv_flash_interval_numeric;
      TextView tvFlashIntervalNumeric = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashIntervalNumeric == null) {
        break missingId;
      }

      id = R.id.tv_flash_off_time;
      TextView tvFlashOffTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashOffTime == null) {
        break missingId;
      }

      id = R.id.tv_flash_off_time_numeric;
      TextView tvFlashOffTimeNumeric = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashOffTimeNumeric == null) {
        break missingId;
      }

      id = R.id.tv_flash_off_time_numeric_sms;
      TextView tvFlashOffTimeNumericSms = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashOffTimeNumericSms == null) {
        break missingId;
      }

      id = R.id.tv_flash_off_time_sms;
      TextView tvFlashOffTimeSms = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashOffTimeSms == null) {
        break missingId;
      }

      id = R.id.tv_flash_on_time;
      TextView tvFlashOnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashOnTime == null) {
        break missingId;
      }

      id = R.id.tv_flash_on_time_numeric;
      TextView tvFlashOnTimeNumeric = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashOnTimeNumeric == null) {
        break missingId;
      }

      id = R.id.tv_flash_on_time_numeric_sms;
      TextView tvFlashOnTimeNumericSms = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashOnTimeNumericSms == null) {
        break missingId;
      }

      id = R.id.tv_flash_on_time_sms;
      TextView tvFlashOnTimeSms = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashOnTimeSms == null) {
        break missingId;
      }

      id = R.id.tv_number_of_flashes;
      TextView tvNumberOfFlashes = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfFlashes == null) {
        break missingId;
      }

      id = R.id.tv_number_of_flashes_numeric;
      TextView tvNumberOfFlashesNumeric = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfFlashesNumeric == null) {
        break missingId;
      }

      id = R.id.tv_number_of_flashes_numeric_sms;
      TextView tvNumberOfFlashesNumericSms = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfFlashesNumericSms == null) {
        break missingId;
      }

      id = R.id.tv_number_of_flashes_sms;
      TextView tvNumberOfFlashesSms = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfFlashesSms == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast throws ClassCastException
      // if rootView is not a ConstraintLayout, so the layout's top element must be one.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, btnSettingsTestSettings,
          btnSettingsTestSms, btnStopTestSettings, flBanner, layoutCall, layoutPower, layoutSms,
          llNativeAdContainer, seekBarBatteryThreshold, seekBarFlashInterval, seekBarFlashOffTime,
          seekBarFlashOffTimeSms, seekBarFlashOnTime, seekBarFlashOnTimeSms, seekBarNumberOfFlashes,
          seekBarNumberOfFlashesSms, textCall, textPower, textSms, tvBattery, tvBatteryThreshold,
          tvBatteryThresholdNumeric, tvCurrentBattery, tvFlashInterval, tvFlashIntervalNumeric,
          tvFlashOffTime, tvFlashOffTimeNumeric, tvFlashOffTimeNumericSms, tvFlashOffTimeSms,
          tvFlashOnTime, tvFlashOnTimeNumeric, tvFlashOnTimeNumericSms, tvFlashOnTimeSms,
          tvNumberOfFlashes, tvNumberOfFlashesNumeric, tvNumberOfFlashesNumericSms,
          tvNumberOfFlashesSms);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/tv_battery when tvBattery is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException carrying the resource name,
    // never as a null field or a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
