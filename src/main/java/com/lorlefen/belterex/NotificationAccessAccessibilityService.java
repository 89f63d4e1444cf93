/*
 * Reacts to notifications posted by apps the user picked in settings and starts a
 * NotificationTorchThread on the rear flash camera. The master switch, the other-apps switch and
 * the quiet-hours timer must all allow it. onNotificationPosted reloads the shared PreferenceStore
 * and the flash timing fields on every notification before deciding. The flashThreadStarted flag
 * keeps a new thread from starting while it is set.
 */
package com.lorlefen.belterex;

import android.app.Notification;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.google.gson.Gson;

import app.belterex.settings.NotificationTorchThread;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.permissions.PreferenceStore;

public class NotificationAccessAccessibilityService extends NotificationListenerService {

    public static final int STATE_IDLE = 0;

    public String flashCameraId = null;
    public CameraManager cameraManager;
    public int flashOnTime, flashOffTime;
    public int flashCount = 5;
    public boolean flashCancelled = false;
    public PreferenceStore preferences;
    /**
     * Set when a torch thread is started; while true, later notifications construct a thread but
     * do not start it.
     */
    public boolean flashThreadStarted = false;

    @Override
    public void onNotificationPosted(final StatusBarNotification sbn) {

        if (PreferenceStore.instance == null)
            PreferenceStore.instance = new PreferenceStore(this);
        PreferenceStore sp = PreferenceStore.instance;
        if(sp==null)
            sp = new PreferenceStore(this);
        preferences = sp;

        Gson gson = new Gson();
        String json = preferences.prefs.getString("other_apps", null);
        // The chosen packages are stored as a JSON string array; a missing preference parses an
        // empty string, which Gson turns into null, so the fallback below yields an empty list and
        // no package is accepted.
        List<String> chosenPackages = gson.fromJson(json==null?"":json,new OtherAppsTypeToken().getType());
        if(chosenPackages==null)
            chosenPackages = new ArrayList<String>();
        flashCount = preferences.prefs.getInt("sms_number_of_flashes", 2);
        flashOffTime = preferences.prefs.getInt("sms_flash_off_time", 20);
        flashOnTime = preferences.prefs.getInt("sms_flash_on_time", 30);

        AudioManager manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        manager.getRingerMode();

        Notification notification = sbn.getNotification();
        boolean canAccept = false;
        final String activePackage = sbn.getPackageName();
        // Only packages chosen in the settings trigger the flash
        for(String chosenPackage:chosenPackages){
            // The comparison is exact and case-sensitive, unlike the SMS service's package check.
            if(chosenPackage.equals(activePackage)){
                canAccept = true;
                break;
            }
        }
        if (notification != null && preferences.prefs.getBoolean("app_enable", true) &&
                preferences.prefs.getBoolean("flash_other_apps",false) &&
                canAccept) {

            boolean enableTimer = preferences.prefs.getBoolean("timer_enabled", false);
            String startTime = String.format("%02d:%02d",preferences.prefs.getInt("start_time_hrs", 6),
                    preferences.prefs.getInt("start_time_min", 0));
            String endTime = String.format("%02d:%02d",preferences.prefs.getInt("end_time_hrs", 12),
                    preferences.prefs.getInt("end_time_min", 0));

            // With the timer enabled, flashing is suppressed between the start and end time
            if(enableTimer){
                Date d = Calendar.getInstance().getTime();
                SimpleDateFormat format = new SimpleDateFormat ("HH:mm");
                String currentTime = format.format(d);
                // Same rule as isActiveNow in the SMS service: zero-padded HH:mm strings compare
                // like clock times, and a start later than the end means the window wraps past
                // midnight, so 22:00 to 06:00 suppresses at 01:30.
                if (startTime.compareTo(endTime) <= 0) {
                    if (currentTime.compareTo(startTime) >= 0 &&
                            currentTime.compareTo(endTime) < 0) {
                        return;
                    }
                } else {
                    if (currentTime.compareTo(endTime) < 0 ||
                            currentTime.compareTo(startTime) >= 0) {
                        return;
                    }
                }
            }

                cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
                try {
                    String[] cameraIds = cameraManager.getCameraIdList();
                    // Without a break the last back-facing camera reporting a flash is kept; if
                    // none is found, a value left from an earlier notification stays in the field.
                    for (String id : cameraIds) {
                        CameraCharacteristics cc = cameraManager.getCameraCharacteristics(id);
                        if (cc.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK &&
                                cc.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)) {
                            flashCameraId = id;
                        }
                    }
                } catch (Exception e) {
                    Log.e("NotificationAccess", "flashOnLollipop", e);
                }
                if (flashCameraId != null) {
                    Log.e("NotificationAccess", "blinkFlashOnCallAfterMarshmallow", null);
                    // Reset to false on every accepted notification, before the thread is
                    // constructed.
                    flashCancelled = false;
                    Thread thread = new NotificationTorchThread(this);
                    if(!flashThreadStarted) {
                        flashThreadStarted = true;
                        thread.start();
                    }
                }
        }

    }


}
