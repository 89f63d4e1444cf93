package app.belterex.settings;

import android.util.Log;

import com.lorlefen.belterex.NotificationAccessAccessibilityService;

/**
 * Works like the blink thread, except that flashCancelled marks the torch as on here. The loop
 * runs while i < flashCount, so flashCount 3 gives three on phases, and flashCount 0 gives none.
 */
public final class NotificationTorchThread extends Thread {
    public final NotificationAccessAccessibilityService service;

    public NotificationTorchThread(NotificationAccessAccessibilityService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            Log.e("NotificationAccess", "Thread Started");
            // Set while this thread runs. It is cleared when flashCameraId is still non-null at
            // the end, or when an exception ends the run.
            service.flashThreadStarted = true;
            int i = 0;
            while (i < service.flashCount && service.flashCount != 0) {
                if (!service.flashCancelled) {
                    service.cameraManager.setTorchMode(service.flashCameraId, true);
                    service.flashCancelled = true;
                    Thread.sleep(service.flashOnTime);
                    i++;
                } else {
                    service.cameraManager.setTorchMode(service.flashCameraId, false);
                    service.flashCancelled = false;
                    Thread.sleep(service.flashOffTime);
                }
            }
            String cameraId = service.flashCameraId;
            if (cameraId != null) {
                service.cameraManager.setTorchMode(cameraId, false);
                service.flashCameraId = null;
                service.flashThreadStarted = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            service.flashThreadStarted = false;
        }
    }
}
