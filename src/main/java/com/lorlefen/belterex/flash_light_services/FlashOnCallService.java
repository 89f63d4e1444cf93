/*
 * Makes the device flash blink when an "is_alert" broadcast arrives and a saved location lies
 * close to the last stored live position, while watching the battery level. onCreate registers one
 * receiver for both battery changes and alerts and loads the blink settings from SessionManager,
 * and each broadcast reloads them. On an alert the receiver either looks up a back camera with a
 * flash or, when one is already chosen, starts a legacy Camera blink thread. With enough battery
 * it then starts a CameraManager torch thread and unregisters itself, and that thread registers
 * the receiver again when it ends. The static volatile flags stop both loops, and a battery level
 * at or below the stored limit unregisters the receiver and stops the service.
 */
package com.lorlefen.belterex.flash_light_services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.lorlefen.belterex.model.SavedLocation;
import com.lorlefen.belterex.utils.CommonMethods;
import com.lorlefen.belterex.utils.SessionManager;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

public class FlashOnCallService extends Service {
    private static final String TAG = "FlashOnCallService";
    /**
     * Legacy Camera handle, opened and released only by the legacy blink thread; flashOn and
     * flashOff need it and parameters to be set first.
     */
    private Camera camera = null;
    private Camera.Parameters parameters;
    /**
     * Shared by both blink loops, which toggle on it, and reset to false before either loop
     * starts.
     */
    private boolean isFlashOn = false;
    /**
     * blinkFlashOnCallAfterMarshmallow starts a torch thread only while this is false, and the
     * thread clears it when it ends.
     */
    private boolean isThreadStarted = false;
    /**
     * mCameraManager and mCameraId are set together by flashOnLollipop, and the torch loop needs
     * both.
     */
    private CameraManager mCameraManager;
    private String mCameraId = null;
    /**
     * Volatile, so a stop written on another thread, such as in onDestroy, is seen by the running
     * legacy loop on its next step.
     */
    public static volatile boolean stopBlinking;

    /**
     * Same stop role for the CameraManager torch loop.
     */
    public static volatile boolean stopBlinkingMarshmallow;
    /**
     * These start values hold only until updateSession, which onCreate calls and which replaces
     * all of them except batteryLevel; batteryLevel keeps 40 until the first battery broadcast.
     */
    private int numberOfFlashes = 5;
    private int batteryLevel = 40;
    private int batteryLimit = 30;
    private int flashOnTime = 10;
    private int flashOffTime = 5;
    private int delayBetweenFlashes = 50;

    private static void log(String message, Throwable th) {
         Log.e(TAG, message, th);
    }


    public FlashOnCallService() {
    }

    /**
     * "is_alert" may start blinking; any other action is treated as a battery update carrying the
     * "level" extra.
     */
    BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {


            // Settings are reloaded on every broadcast, so values saved while the service runs
            // apply to the next alert.
            updateSession();
            SessionManager mSessionManager = SessionManager.Companion.getInstance(context);
            ArrayList<SavedLocation.Data> locationArrayList;
            Gson gson = new Gson();
            String locationListJson = mSessionManager.getString("location_list","");
            locationArrayList = gson.fromJson(locationListJson, new TypeToken<ArrayList<SavedLocation.Data>>(){}.getType());

            if(intent.getAction()!=null && intent.getAction().equals("is_alert")){
                // Gson gives null when "location_list" is missing; then no saved place matches.
                for (int i = 0; locationArrayList != null && i < locationArrayList.size(); i++){
                    // Live coordinates come from the session store, not from this broadcast, so
                    // the distance is only as current as the last stored value.
                    double currentLat = mSessionManager.getDouble("live_lat");
                    double currentLon = mSessionManager.getDouble("live_long");

                    double calculatedDistance = CommonMethods.INSTANCE.getKmFromLatLong(locationArrayList.get(i).getLat(),locationArrayList.get(i).getLong(),currentLat,currentLon);
                    // Only saved locations closer than 100.0 to the last live position, as
                    // measured by getKmFromLatLong, trigger flashing. The first match ends the
                    // search, so the receiver is unregistered once.
                    if(calculatedDistance<100.0){

                        // With no camera chosen yet, this only looks up a back camera with a
                        // flash; if one is already chosen, the legacy Camera blink thread is
                        // started instead.
                        if (mCameraId == null) {
                            flashOnLollipop();
                        } else {
                            blinkFlashOnCallBeforeMarshmallow();
                        }
                        // Uses the last level seen: with the default limit of 20, a level of 21
                        // lets the torch thread start, while 20 stops the service. The torch
                        // starts only if a camera was found, and the receiver stays off while the
                        // torch runs, so further alerts are ignored.
                        if (batteryLevel > batteryLimit) {
                            if (mCameraId != null) {
                                blinkFlashOnCallAfterMarshmallow();
                                unregisterReceiver(batteryReceiver);
                            }
                        }else {
                            unregisterReceiver(batteryReceiver);
                            stopSelf();
                        }
                        break;
                    }

                }
            }else {
                // A missing "level" counts as 20, which the default limit of 20 treats as low,
                // stopping the service.
                batteryLevel = intent.getIntExtra("level", 20);
                if (batteryLimit >= batteryLevel) {
                    unregisterReceiver(batteryReceiver);
                    stopSelf();
                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter intentFilter = new IntentFilter();
        // ACTION_BATTERY_CHANGED is sticky, so registering soon delivers the current battery
        // status to the receiver.
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction("is_alert");

        try {
            // Not exported, so only this app can deliver "is_alert", while system battery
            // broadcasts still arrive. A failed registration is only logged and the service keeps
            // running.
            ContextCompat.registerReceiver(this, batteryReceiver,
                    intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            Log.e("batteryReceiver", e.getMessage());
        }
        updateSession();
        log("onCreate", null);
    }

    @Override
    public void onDestroy() {
        log("onDestroy", null);
        // Clearing mCameraId here also makes the torch loop skip its own cleanup and
        // re-registration when it sees the stop flag.
        if (mCameraId != null) {
            try {
                mCameraManager.setTorchMode(mCameraId, false);
            } catch (Exception e) {
                log("CameraManager Exception", e);
            }
            mCameraId = null;
        }
        // Blinking ends (the legacy run releases its camera), and the receiver goes unless a blink
        // run or a stop took it off already.
        stopBlinking = true;
        stopBlinkingMarshmallow = true;
        try {
            unregisterReceiver(batteryReceiver);
        } catch (IllegalArgumentException e) {
            // Not registered: nothing to take off.
        }
        super.onDestroy();
    }
    /**
     * Each key falls back to the default given here, for example 5 flashes, 30 on, 20 off and 200
     * between batches, all used as milliseconds by the blink loops.
     */
    private void updateSession() {
        SessionManager mSessionManager = SessionManager.Companion.getInstance(FlashOnCallService.this);
        batteryLimit = mSessionManager.getInt("battery_level", 20);
        numberOfFlashes = mSessionManager.getInt("number_of_flashes", 5);
        flashOffTime = mSessionManager.getInt("flash_off_time", 20);
        flashOnTime = mSessionManager.getInt("flash_on_time", 30);
        delayBetweenFlashes = mSessionManager.getInt("flash_delay", 200);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }


    /**
     * Sets torch mode and starts the preview; camera and parameters must already exist, and only
     * the legacy blink thread assigns them.
     */
    public void flashOn() {
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
        camera.startPreview();
        isFlashOn = true;
    }


    public void flashOff() {
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        camera.stopPreview();
        isFlashOn = false;
    }


    // Blinking Code Here
    public void blinkFlashOnCallBeforeMarshmallow() {
        // Each call starts a new thread, which opens the Camera only if none is held. Clearing
        // stopBlinking re-arms a loop that an earlier stop ended.
        isFlashOn = false;
        stopBlinking = false;
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    if (camera == null) {
                        camera = Camera.open();
                        parameters = camera.getParameters();
                        try {
                            camera.setPreviewDisplay(null);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        camera.startPreview();
                    }
                    // Counts flash-on events; after each batch the flash stays off for the delay
                    int i = 0;
                    // With the defaults, one cycle is five 30 ms flashes with four 20 ms gaps,
                    // then 200 ms dark: 150 + 80 + 200 = 430 ms. The fifth flash goes straight to
                    // the batch branch rather than the short off.
                    while (true) {
                        if (!stopBlinking) {
                            if (i >= numberOfFlashes) {
                                flashOff();
                                sleep(delayBetweenFlashes);
                                i = 0;
                            } else if (!isFlashOn) {
                                flashOn();
                                sleep(flashOnTime);
                                i++;
                            } else {
                                flashOff();
                                sleep(flashOffTime);
                            }
                        } else {
                            // The stop releases the camera and stops the service; if no camera is
                            // held, the loop simply ends.
                            if (camera != null) {
                                camera.stopPreview();
                                camera.release();
                                camera = null;
                                stopSelf();
                            }
                            break;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed camera call ends the run; the camera is released for other apps.
                    if (camera != null) {
                        camera.release();
                        camera = null;
                    }
                }
            }
        };
        thread.start();
    }


    /**
     * Each back-facing camera with a flash overwrites mCameraId, so the last one in the list wins,
     * and mCameraId keeps its previous value if none qualifies. Any exception during the scan is
     * only logged.
     */
    public void flashOnLollipop() {
        mCameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] cameraList = mCameraManager.getCameraIdList();
            for (String id : cameraList) {
                CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(id);
                // Check camera characteristics
                if (characteristics.get(CameraCharacteristics.LENS_FACING) ==
                        CameraCharacteristics.LENS_FACING_BACK) {
                    // Back Flash
                    if (characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)) {
                        // With Flash Capability
                        mCameraId = id;
                    }
                }
            }
        } catch (Exception e) {
            log("flashOnLollipop", e);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void blinkFlashOnCallAfterMarshmallow() {
        log("blinkFlashOnCallAfterMarshmallow", null);
        // The flash state and the stop flag are reset before the thread exists, so every run
        // starts from torch off with the count at zero.
        isFlashOn = false;
        stopBlinkingMarshmallow = false;
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    log("Thread Started", null);
                    isThreadStarted = true;

                    // Counts flash-on events; after each batch the torch stays off for the delay
                    int i = 0;
                    // Same batching as the legacy loop, but isFlashOn is set next to each
                    // setTorchMode call because the flashOn and flashOff helpers are not used.
                    while (true) {
                        if (!stopBlinkingMarshmallow) {
                            if (i >= numberOfFlashes) {
                                isFlashOn = false;
                                mCameraManager.setTorchMode(mCameraId, false);
                                sleep(delayBetweenFlashes);
                                i = 0;
                            } else if (!isFlashOn) {
                                mCameraManager.setTorchMode(mCameraId, true);
                                isFlashOn = true;
                                sleep(flashOnTime);
                                i++;
                            } else {
                                mCameraManager.setTorchMode(mCameraId, false);
                                isFlashOn = false;
                                sleep(flashOffTime);
                            }
                        } else {
                            // Cleanup runs only while mCameraId is set. Clearing it makes the next
                            // alert look the camera up again, and re-registering lets that alert
                            // be heard.
                            if (mCameraId != null) {
                                mCameraManager.setTorchMode(mCameraId, false);
                                mCameraId = null;
                                isThreadStarted = false;
                                IntentFilter intentFilter = new IntentFilter();
                                intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
                                intentFilter.addAction("is_alert");

                                try {
                                    ContextCompat.registerReceiver(FlashOnCallService.this, batteryReceiver,
                                            intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
                                } catch (Exception e) {
                                    Log.e("batteryReceiver", e.getMessage());
                                }

                            }
                            break;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed torch call ends the run as a stop does, so the next alert is heard.
                    if (mCameraId != null) {
                        mCameraId = null;
                        isThreadStarted = false;
                        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                        intentFilter.addAction("is_alert");
                        ContextCompat.registerReceiver(FlashOnCallService.this, batteryReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
                    }
                }
            }
        };
        // If a torch thread is already running, this call only unregisters the receiver and stops
        // the service, and the new thread is never started.
        if (!isThreadStarted) {
            isThreadStarted = true;
            thread.start();
        } else {
            unregisterReceiver(batteryReceiver);
            stopSelf();
        }
    }
}
