/*
 * Runs a foreground service that blinks the back camera's flash when a ringing alert arrives,
 * unless the battery is at or below a limit taken from saved settings. One receiver, registered in
 * onCreate, takes both battery-change broadcasts and the package-local "is_alert" broadcast.
 * Battery updates refresh the stored level and may shut the service down. An alert finds a camera,
 * starts one blink thread and takes the receiver off. The thread loops until the static
 * stopBlinking flag is set from outside, then frees the flash and registers the receiver again;
 * Marshmallow and later use the camera2 torch, and older versions drive the legacy Camera's torch
 * mode through its preview.
 */
package com.lorlefen.belterex.FlashLightForegroundServices;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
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

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.lorlefen.belterex.R;
import com.lorlefen.belterex.SplashActivity;
import com.lorlefen.belterex.utils.SessionManager;

import java.io.IOException;

public class FlashOnCallForegroundService extends Service {

    private static final String TAG = "FlashOnCallForeground";
    /**
     * Set to true from outside to end the blink loop; it is volatile so the blink thread sees the
     * write. Each blink call resets it to false before its thread starts.
     */
    public static volatile boolean stopBlinking;
    private CameraManager mCameraManager;
    private boolean isFlashOn = false;
    /**
     * Guards against a second blink thread; it is cleared only when a run ends or fails.
     */
    private boolean isThreadStarted = false;
    /**
     * updateSession replaces these starting values before any alert is handled; the three times
     * are milliseconds passed to Thread.sleep.
     */
    private int numberOfFlashes = 5;
    private int flashOnTime = 10;
    /**
     * Last level seen from a battery broadcast, compared with batteryLimit when an alert arrives.
     */
    private int batteryLevel = 40;
    private int batteryLimit = 30;
    private int flashOffTime = 5;
    private int delayBetweenFlashes = 50;
    private Camera.Parameters parameters;
    private String NOTIFICATION_CHANNEL_ID = "com.lorlefen.flashlight";

    private void createNotificationChannel() {
        // Channels exist only from Oreo; on earlier versions NotificationCompat ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    "Background Service",
                    NotificationManager.IMPORTANCE_DEFAULT
            );

            // The lock screen hides the notification's contents.
            serviceChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            serviceChannel.setShowBadge(false);
            // A null sound keeps the ongoing notification silent.
            serviceChannel.setSound(null, null);

            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }
    }

    private Camera camera = null;
    private String mCameraId = null;
    /**
     * Any intent other than "is_alert" is read as a battery update. An alert above the limit
     * starts a blink run and unregisters this receiver, so no further alerts or battery updates
     * arrive until the run ends.
     */
    BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Rereads the settings on every broadcast, so a changed limit or timing applies from
            // the next battery update or alert.
            updateSession();
            if (intent.getAction() == null || !intent.getAction().equals("is_alert")) {
                batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 20);
                // A missing level extra counts as 20. Example: with limit 20, level 20 stops the
                // service and level 21 keeps it running.
                if (batteryLimit >= batteryLevel) {
                    unregisterReceiver(this);
                    stopForeground(true);
                    stopSelf();
                }
            } else {
                // The camera id is looked up only when unset, and each Marshmallow run clears it
                // when it ends, so the next alert repeats the lookup.
                if (mCameraId == null)
                    flashOnLollipop();
                // Uses the level stored by the last battery broadcast, normally first filled by
                // the sticky battery intent delivered when the receiver is registered.
                if (batteryLevel > batteryLimit) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // If no back camera with a flash was found, the alert is ignored and the
                        // receiver stays registered.
                        if (mCameraId != null) {
                            blinkFlashOnCallAfterMarshmallow();
                            unregisterReceiver(batteryReceiver);
                        }
                    } else {
                        blinkFlashOnCallBeforeMarshmallow();
                        unregisterReceiver(batteryReceiver);
                    }
                } else {
                    unregisterReceiver(this);
                    stopForeground(true);
                    stopSelf();
                }
            }
        }
    };

    /**
     * Scans every camera and keeps the last back-facing one that reports a flash; mCameraId stays
     * null if none does. A characteristic that comes back null fails on unboxing and is caught and
     * logged like any camera error.
     */
    private void flashOnLollipop() {
        mCameraManager = (CameraManager) this.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String cameraId : mCameraManager.getCameraIdList()) {
                CameraCharacteristics cc = mCameraManager.getCameraCharacteristics(cameraId);
                int facing = cc.get(CameraCharacteristics.LENS_FACING);
                Boolean flashAvailable = cc.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (facing == CameraCharacteristics.LENS_FACING_BACK && flashAvailable) {
                    mCameraId = cameraId;
                }
            }
        } catch (Exception e) {
            log("flashOnLollipop", e);
        }
    }

    /**
     * Logs at error level even for plain progress messages, passing a null throwable when there is
     * none.
     */
    private static void log(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered once per service instance. onDestroy unregisters it.
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        ifilter.addAction("is_alert");
        // Not exported, so only this app and the system can reach it. The battery broadcast is
        // sticky, so the current level arrives right after registering.
        ContextCompat.registerReceiver(this, batteryReceiver, ifilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Runs on every start command, so repeated starts rebuild the same notification under the same
     * id.
     */
    private void startMyForegroundService() {
        final Intent notificationIntent = new Intent(FlashOnCallForegroundService.this, SplashActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Tapping the notification opens SplashActivity; the immutable flag keeps other apps from
        // filling in the intent.
        final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        String title = this.getString(R.string.app_name);
        createNotificationChannel();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_torch)
                .setContentTitle(title)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setContentIntent(pendingIntent);

        // Priority matters only before Oreo; from Oreo the channel's importance decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }

        int notificationId = 2;

        // startForeground needs a non-zero id, and reusing the same id replaces the one
        // notification.
        startForeground(notificationId, builder.build());

        updateSession();
        log("Service Started", null);
    }

    /**
     * Defaults when nothing is saved: limit 20, 5 flashes, 30 ms on, 20 ms off and a 200 ms pause
     * between bursts.
     */
    private void updateSession() {
        SessionManager sessionManager = SessionManager.Companion.getInstance(FlashOnCallForegroundService.this);
        batteryLimit = sessionManager.getInt("battery_level", 20);
        numberOfFlashes = sessionManager.getInt("number_of_flashes", 5);
        flashOffTime = sessionManager.getInt("flash_off_time", 20);
        flashOnTime = sessionManager.getInt("flash_on_time", 30);
        delayBetweenFlashes = sessionManager.getInt("flash_delay", 200);
    }

    /**
     * Toggles the camera2 torch in bursts on a new thread and needs mCameraId and mCameraManager
     * set by flashOnLollipop. With the defaults, five 30 ms on-phases are separated by four 20 ms
     * off-phases, then a 200 ms pause takes the place of the fifth off-phase, so one cycle lasts
     * 150 + 80 + 200 = 430 ms.
     */
    public void blinkFlashOnCallAfterMarshmallow() {
        log("blinkFlashOnCallAfterMarshmallow", null);
        isFlashOn = false;
        stopBlinking = false;
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    log("Thread Started", null);
                    isThreadStarted = true;
                    int count = 0;
                    // stopBlinking is checked only between sleeps, so a stop takes effect after at
                    // most the current on, off or pause time.
                    while (!stopBlinking) {
                        // count counts on-phases; reaching numberOfFlashes turns the torch off,
                        // pauses and starts a new burst.
                        if (count >= numberOfFlashes) {
                            isFlashOn = false;
                            mCameraManager.setTorchMode(mCameraId, isFlashOn);
                            count = 0;
                            sleep(delayBetweenFlashes);
                        } else {
                            if (!isFlashOn) {
                                mCameraManager.setTorchMode(mCameraId, true);
                                isFlashOn = true;
                                sleep(flashOnTime);
                                count++;
                            } else {
                                mCameraManager.setTorchMode(mCameraId, false);
                                isFlashOn = false;
                                sleep(flashOffTime);
                            }
                        }
                    }

                    // After a stop the torch is switched off and the receiver registered again so
                    // the next alert can start a new run. Clearing the id forces a fresh camera
                    // lookup.
                    if (mCameraId != null) {
                        mCameraManager.setTorchMode(mCameraId, false);
                        mCameraId = null;
                        isThreadStarted = false;
                        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                        ifilter.addAction("is_alert");
                        ContextCompat.registerReceiver(FlashOnCallForegroundService.this, batteryReceiver, ifilter, ContextCompat.RECEIVER_NOT_EXPORTED);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    // A failed torch call ends the run as a stop does, so later alerts are heard.
                    if (mCameraId != null) {
                        mCameraId = null;
                        listenAgain();
                    }
                }
            }
        };

        // If a run is already marked as started, the service shuts itself down instead of starting
        // a second thread.
        if (!isThreadStarted) {
            isThreadStarted = true;
            thread.start();
        } else {
            unregisterReceiver(batteryReceiver);
            stopForeground(true);
            stopSelf();
        }
    }

    /**
     * Uses the same burst timing as the Marshmallow version but drives the legacy Camera: it is
     * opened once per run and its preview started with no display, then flashOn and flashOff
     * switch the torch mode and the preview.
     */
    public void blinkFlashOnCallBeforeMarshmallow() {
        log("blinkFlashOnCallAfterMarshmallow", null);
        isFlashOn = false;
        stopBlinking = false;
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    log("Thread Started", null);
                    isThreadStarted = true;
                    int count = 0;

                    // Camera.open() takes the first back-facing camera; the parameters are fetched
                    // once and reused by flashOn and flashOff.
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
                        if (count >= numberOfFlashes) {
                            flashOff();
                            count = 0;
                            sleep(delayBetweenFlashes);
                        } else {
                            if (!isFlashOn) {
                                flashOn();
                                sleep(flashOnTime);
                                count++;
                            } else {
                                flashOff();
                                sleep(flashOffTime);
                            }
                        }
                    }

                    // Releasing the camera frees it for other apps, and the receiver then listens
                    // again for the next alert.
                    if (camera != null) {
                        camera.stopPreview();
                        camera.release();
                        camera = null;
                        isThreadStarted = false;
                        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                        ifilter.addAction("is_alert");
                        ContextCompat.registerReceiver(FlashOnCallForegroundService.this, batteryReceiver, ifilter, ContextCompat.RECEIVER_NOT_EXPORTED);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    // A failed camera call ends the run as a stop does: the camera is released for
                    // other apps and later alerts are heard.
                    if (camera != null) {
                        camera.release();
                        camera = null;
                        listenAgain();
                    }
                }
            }
        };

        if (!isThreadStarted) {
            isThreadStarted = true;
            thread.start();
        } else {
            unregisterReceiver(batteryReceiver);
            stopForeground(true);
            stopSelf();
        }

    }

    /**
     * Ends a blink run that failed: the next alert may start another, and the receiver listens
     * again.
     */
    private void listenAgain() {
        // Cleared first so the next alert's blink call starts a thread rather than shutting the
        // service down.
        isThreadStarted = false;
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        ifilter.addAction("is_alert");
        ContextCompat.registerReceiver(this, batteryReceiver, ifilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Needs the camera and parameters set up by the pre-Marshmallow run; stopping the preview
     * turns the light off along with the flash mode.
     */
    public void flashOff() {
        parameters.setFlashMode("off");
        camera.setParameters(parameters);
        camera.stopPreview();
        isFlashOn = false;
    }

    /**
     * isFlashOn tells the blink loop which phase comes next.
     */
    public void flashOn() {
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
        camera.startPreview();
        isFlashOn = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startMyForegroundService();
        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // then runs again with a null intent, which is not read here.
        return START_STICKY;
    }


    @Override
    public void onDestroy() {
        // Frees the flash through the API this Android version uses, so the light is not left on
        // when the service goes away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mCameraId != null) {
                try {
                    mCameraManager.setTorchMode(mCameraId, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mCameraId = null;
            }
        } else {
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }
        // Unless a blink run or a stop took the receiver off already.
        try {
            unregisterReceiver(batteryReceiver);
        } catch (IllegalArgumentException e) {
            // Not registered: nothing to take off.
        }
        stopForeground(true);
        super.onDestroy();
    }

}
