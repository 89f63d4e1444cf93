/*
 * Blinks the camera flash on an "is_alert" broadcast while the battery stays above a configured
 * limit. A receiver registered in onCreate gets battery updates and that action. It reloads
 * settings from SessionManager on each broadcast, then either starts a blink thread or stops the
 * service. At M or later the torch on a back-facing camera is toggled through CameraManager; below
 * M the legacy Camera is driven through flashOn and flashOff. Blink threads loop until the static
 * stop flags are set, which onDestroy does.
 */
package com.lorlefen.belterex.FlashLightServices;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.lorlefen.belterex.utils.SessionManager;

import java.io.IOException;

public class FlashOnCallService extends Service {
    private Camera camera = null;
    private boolean isFlashOn = false;
    private boolean isThreadStarted = false;
    /**
     * Static and volatile so a write from another thread, such as onDestroy on the main thread, is
     * seen by the blink loops at their next check.
     */
    public static volatile boolean stopBlinking, stopBlinkingMarshmallow;
    private Camera.Parameters parameters;
    private static final String TAG = "FlashOnCallService";
    private CameraManager mCameraManager;
    /**
     * Stays null until flashOnLollipop finds a back-facing camera with a flash; torch blinking and
     * the torch thread's cleanup both depend on it being set.
     */
    private String mCameraId = null;
    //default value of variables
    private int numberOfFlashes = 5, batteryLevel = 40, batteryLimit = 30, flashOnTime = 10, flashOffTime = 5, delayBetweenFlashes = 50;

    @Override
    public void onCreate() {
        super.onCreate();

        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction("is_alert");

        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state at
        // once; RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from within the app.
        ContextCompat.registerReceiver(this, batteryReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Settings are read before any broadcast is handled, so the field initializers matter only
        // until this call.
        updateSession();
        log("onCreate",null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    BroadcastReceiver batteryReceiver = new BroadcastReceiver(){

        @Override
        public void onReceive(Context context, Intent intent) {

            // Settings are reread on every broadcast, so changes made while the service runs apply
            // to the next alert or battery update.
            updateSession();

            if (intent.getAction() != null && intent.getAction().equals("is_alert")) {
                // The camera lookup happens only while no id is held; if none is found the id
                // stays null, neither branch below blinks, and the receiver stays registered.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mCameraId == null) {
                    flashOnLollipop();
                }
                // Strictly greater: with a limit of 20, a level of 21 blinks while 20 takes the
                // stop branch.
                if (batteryLevel > batteryLimit) {

                    // Below M there is no camera id; the legacy Camera API blinks instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        blinkFlashOnCallBeforeMarshmallow();
                        // Taken off so further alerts start no second run; the legacy run never
                        // registers it again.
                        unregisterReceiver(batteryReceiver);
                    } else if (mCameraId != null) {

                        blinkFlashOnCallAfterMarshmallow();
                        // The torch thread registers the receiver again once its run ends.
                        unregisterReceiver(batteryReceiver);

                    }

                } else {

                    unregisterReceiver(batteryReceiver);
                    stopSelf();
                }
            } else {
                // The last reported level is kept for later alerts; 20 is used if the extra is
                // absent, and it is compared directly with batteryLimit.
                batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 20);
                // Equal counts as low: level 20 with limit 20 stops the service.
                if (batteryLimit >= batteryLevel) {
                    unregisterReceiver(batteryReceiver);
                    stopSelf();
                }
            }
        }

    };


    private void updateSession() {
        // update settings before call
        SessionManager session = SessionManager.Companion.getInstance(FlashOnCallService.this);

        // The stored "battery_level" value becomes the limit, not the level; these defaults differ
        // from the field initializers and replace them.
        batteryLimit = session.getInt("battery_level", 20);
        numberOfFlashes = session.getInt("number_of_flashes", 5);
        flashOffTime = session.getInt("flash_off_time", 20);
        flashOnTime = session.getInt("flash_on_time", 30);
        delayBetweenFlashes = session.getInt("flash_delay", 200);
    }

    public void blinkFlashOnCallAfterMarshmallow() {

        log("blinkFlashOnCallAfterMarshmallow",null);
        isFlashOn = false;
        // Reset so a stop left over from an earlier run does not end this one at once.
        stopBlinkingMarshmallow = false;

        Thread t = new Thread() {
            public void run() {

                try {
                    log("Thread Started",null);
                    isThreadStarted = true;

                    // With 5 flashes, 30 ms on and 20 ms off, a burst is five on periods and four
                    // off periods, 5×30 + 4×20 = 230 ms, followed by the torch off for 200 ms
                    // before the next burst.
                    while (!stopBlinkingMarshmallow) {

                        int i = 0;

                        // only switching the torch on counts as a flash
                        while (i < numberOfFlashes && !stopBlinkingMarshmallow) {

                            if (!isFlashOn) {
                                mCameraManager.setTorchMode(mCameraId, true);
                                isFlashOn = true;
                                sleep(flashOnTime);
                                i++;
                            } else {
                                mCameraManager.setTorchMode(mCameraId, false);
                                isFlashOn = false;
                                sleep(flashOffTime);
                            }
                        }

                        // A stop seen mid-burst skips the pause and goes straight to cleanup.
                        if (stopBlinkingMarshmallow) {
                            break;
                        }

                        isFlashOn = false;
                        mCameraManager.setTorchMode(mCameraId, false);
                        sleep(delayBetweenFlashes);
                    }

                    // Runs only while an id is still held: it turns the torch off, clears the id
                    // so the next alert looks it up again, and listens for alerts anew.
                    if (mCameraId != null) {

                        mCameraManager.setTorchMode(mCameraId, false);
                        mCameraId = null;
                        isThreadStarted = false;
                        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                        intentFilter.addAction("is_alert");

                        ContextCompat.registerReceiver(FlashOnCallService.this, batteryReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
                    }
                } catch (Exception e) {
                    // A failed torch call ends the run as a stop does, so the receiver listens
                    // again.
                    e.printStackTrace();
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

        // isThreadStarted is set here as well as inside run, so a second call made before the new
        // thread runs still sees a run in progress.
        if (!isThreadStarted) {

            isThreadStarted = true;
            t.start();
        } else {

            unregisterReceiver(batteryReceiver);
            stopSelf();
        }


    }

    public void blinkFlashOnCallBeforeMarshmallow() {

        isFlashOn = false;
        // Reset so a stop left over from an earlier run does not end this one at once.
        stopBlinking = false;

        Thread t = new Thread() {
            public void run() {

                try {

                    // The camera is opened once and kept across all bursts; Camera.open opens the
                    // first back-facing camera.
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

                    while (!stopBlinking) {

                        int i = 0;

                        while (i < numberOfFlashes && !stopBlinking) {

                            if (!isFlashOn) {
                                flashOn();
                                sleep(flashOnTime);
                                i++;
                            } else {
                                flashOff();
                                sleep(flashOffTime);
                            }
                        }

                        if (stopBlinking) {
                            break;
                        }

                        flashOff();
                        sleep(delayBetweenFlashes);
                    }

                    // If onDestroy has already released the camera, it is null here and the
                    // release is skipped.
                    if (camera != null) {

                        camera.stopPreview();
                        camera.release();
                        camera = null;
                        stopSelf();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed camera call ends the run as a stop does, releasing the camera.
                    if (camera != null) {
                        camera.release();
                        camera = null;
                        stopSelf();
                    }
                }
            }
        };

        t.start();
    }

    /**
     * Needs camera and parameters set by the legacy blink thread; the isFlashOn flag it sets
     * drives the on/off alternation in that loop.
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

    /**
     * Checks every camera and keeps one that faces back and has a flash; if several match, the
     * last in the list wins. On an error or no match mCameraId stays null. Torch mode needs M.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void flashOnLollipop() {
        mCameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);

        try {

            String[] cameraIds = this.mCameraManager.getCameraIdList();
            for (String cameraId : cameraIds) {

                CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(cameraId);
                if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK &&
                        characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)) {
                    mCameraId = cameraId;
                }
            }

        } catch (Exception e) {
            log("flashOnLollipop", e);
        }
    }

    private static void log(String message, Throwable t) {
        // Every message goes out at error level; t may be null when there is no exception.
        Log.e(TAG, message, t);
    }

    @Override
    public void onDestroy() {
        log("onDestroy", null);

        // Turns off whichever flash path this API level uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mCameraId != null) {
                try {
                    mCameraManager.setTorchMode(mCameraId, false);
                } catch (Exception e) {
                    log("CameraManager Exception", e);
                }

                // Cleared before the stop flags are set, so a torch thread ending afterwards skips
                // its cleanup and does not register the receiver again.
                mCameraId = null;
            }
        } else {
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }
        // Blinking ends, and the receiver goes unless a blink run or a stop took it off already.
        stopBlinking = true;
        stopBlinkingMarshmallow = true;
        try {
            unregisterReceiver(batteryReceiver);
        } catch (IllegalArgumentException e) {
            // Not registered: nothing to take off.
        }
        super.onDestroy();
    }
}
