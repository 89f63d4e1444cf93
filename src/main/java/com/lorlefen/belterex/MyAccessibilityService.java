/*
 * Watches notification-state events from the default SMS app and, when the flash-on-SMS settings
 * allow it, blinks the rear camera flash through a TorchBlinkThread. onAccessibilityEvent reloads
 * preferences into the public fields and maps the ringer mode. It then checks the per-mode
 * switches and the quiet-hours timer, finds a back-facing camera with a flash and registers
 * batteryReceiver. Only that receiver's onReceive starts the blink thread, after a battery test
 * and a second timer check, and it unregisters itself after its first delivery.
 */
package com.lorlefen.belterex;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.provider.Telephony;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import app.belterex.settings.TorchBlinkThread;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.permissions.PreferenceStore;

public class MyAccessibilityService extends AccessibilityService {

    public CameraManager cameraManager;
    public String flashCameraId = null;
    // 1 = normal, 2 = vibrate, 3 = silent
    public int ringerState = AppConstants.NORMAL_MODE;
    public int flashOffTime = 30;
    public int flashOnTime = 30;
    public int batteryThreshold = 20;
    public int flashCount = 5;
    public boolean flashPending = false;

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {

        if (PreferenceStore.instance == null)
            PreferenceStore.instance = new PreferenceStore(this);
        PreferenceStore sp = PreferenceStore.instance;
        if (sp == null)
            sp = new PreferenceStore(this);
        SharedPreferences settings = sp.prefs;
        settings.getInt("battery_level", 20);
        flashCount = settings.getInt("sms_number_of_flashes", 2);
        flashOffTime = settings.getInt("sms_flash_off_time", 20);
        flashOnTime = settings.getInt("sms_flash_on_time", 30);

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int mode = audioManager.getRingerMode();
        // Translates the platform ringer mode into the app's own constants so it can be matched
        // against the silent_mode, normal_mode and vibrate_mode switches below; an unmatched mode
        // leaves the previous ringerState in place.
        switch (mode) {
            case AudioManager.RINGER_MODE_SILENT:
                ringerState = AppConstants.SILENT_MODE;

                break;
            case AudioManager.RINGER_MODE_NORMAL:
                ringerState = AppConstants.NORMAL_MODE;

                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                ringerState = AppConstants.VIBRATE_MODE;
                break;
        }
        int eventType = event.getEventType();
        String packageName = (String) event.getPackageName();
        String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(getApplicationContext());
        // Matching is case-insensitive against the package the system reports as default SMS app;
        // other packages and other event types are ignored, as is everything when app_enable is
        // off.
        if (packageName != null && packageName.equalsIgnoreCase(defaultSmsPackage) && eventType == AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED &&
                settings.getBoolean("app_enable", true)) {

            if (settings.getBoolean("flash_on_sms", false)) {

                // Each ringer state has its own switch, and only normal mode defaults to on; for
                // example, with the phone on vibrate and vibrate_mode unset, nothing flashes.
                if ((ringerState == AppConstants.SILENT_MODE && settings.getBoolean("silent_mode", false)) ||
                        (ringerState == AppConstants.NORMAL_MODE && settings.getBoolean("normal_mode", true)) ||
                        (ringerState == AppConstants.VIBRATE_MODE && settings.getBoolean("vibrate_mode", false))) {


                    if (isActiveNow()) {


                        if (PreferenceStore.instance == null)
                            PreferenceStore.instance = new PreferenceStore(this);
                        PreferenceStore latestStore = PreferenceStore.instance;
                        if (latestStore == null)
                            latestStore = new PreferenceStore(this);
                        SharedPreferences latestSettings = latestStore.prefs;
                        // The threshold is read here, before the receiver is registered, because
                        // onReceive compares against this field.
                        batteryThreshold = latestSettings.getInt("battery_level", 20);
                        flashCount = latestSettings.getInt("sms_number_of_flashes", 5);
                        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
                        try {
                            String[] cameraIds = cameraManager.getCameraIdList();
                            // There is no break, so when several back-facing cameras report a
                            // flash, the last one listed wins.
                            for (String id : cameraIds) {
                                CameraCharacteristics cc = cameraManager.getCameraCharacteristics(id);
                                if (cc.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK &&
                                        cc.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)) {
                                    flashCameraId = id;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The flash starts once the battery level has been checked
                        try {
                            // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering
                            // normally delivers the current state straight away and the flash
                            // decision follows almost immediately.
                            IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                            registerReceiver(batteryReceiver, filter);
                        } catch (Exception e) {
                            Log.e("batteryReceiver", e.getMessage());
                        }
                    }

                }
            }

        }
    }

    public final android.content.BroadcastReceiver batteryReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BatteryManager bm = (BatteryManager) context.getSystemService(BATTERY_SERVICE);
            int batLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            // The level must be strictly above the threshold: with the default 20, a battery at 20
            // percent gives no flash while 21 does. The timer is checked again because time may
            // pass between the event and this delivery.
            if (batLevel > batteryThreshold && flashCameraId != null && isActiveNow()) {
                flashPending = false;
                new TorchBlinkThread(MyAccessibilityService.this).start();
            }
            // Unregistering on every delivery keeps one registration per qualifying notification;
            // the next event registers again.
            unregisterReceiver(this);
        }
    };

    @Override
    public void onInterrupt() {

    }

    @Override
    public void onServiceConnected() {

        AccessibilityServiceInfo info = new AccessibilityServiceInfo();

        // Only notification-state changes are requested, the one event type onAccessibilityEvent
        // acts on; the 100 ms timeout throttles their delivery.
        info.eventTypes = AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED;

        info.feedbackType = AccessibilityServiceInfo.FEEDBACK_ALL_MASK;

        info.notificationTimeout = 100;

        this.setServiceInfo(info);
    }

    // With the timer enabled, flashing is suppressed between the start and end time
    public boolean isActiveNow() {
        if (PreferenceStore.instance == null)
            PreferenceStore.instance = new PreferenceStore(this);
        PreferenceStore sp = PreferenceStore.instance;
        if (sp == null)
            sp = new PreferenceStore(this);

        SharedPreferences setting = sp.prefs;
        boolean enableTimer = setting.getBoolean("timer_enabled", false);
        // Times are zero-padded HH:mm strings, so plain string comparison orders them like clock
        // times.
        String startTime = String.format("%02d:%02d", setting.getInt("start_time_hrs", 6),
                setting.getInt("start_time_min", 0));
        String endTime = String.format("%02d:%02d", setting.getInt("end_time_hrs", 12),
                setting.getInt("end_time_min", 0));

        if (enableTimer) {
            Date d = Calendar.getInstance().getTime();
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            String currentTime = format.format(d);
            // When start is not after end the quiet window lies within one day; otherwise it wraps
            // past midnight. Example with start 22:00 and end 06:00: at 23:15 the second test
            // holds and the method returns false, while at 12:00 neither holds and it returns
            // true. Start equal to end gives an empty window.
            if (startTime.compareTo(endTime) <= 0) {
                if (currentTime.compareTo(startTime) >= 0 &&
                        currentTime.compareTo(endTime) < 0) {
                    return false;
                }
            } else {
                if (currentTime.compareTo(endTime) < 0 ||
                        currentTime.compareTo(startTime) >= 0) {
                    return false;
                }
            }
        }
        return true;
    }
}
