/*
 * Blinks the service's torch on a background thread, reading counts, timings and camera id from
 * the shared service fields; flashPending records whether the torch is lit and picks the next
 * phase.
 */
package app.belterex.settings;

import com.lorlefen.belterex.MyAccessibilityService;

public final class TorchBlinkThread extends Thread {
    public final MyAccessibilityService service;

    public TorchBlinkThread(MyAccessibilityService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            // i counts only on phases and the loop exits right after the last one, so flashCount 2
            // gives on, off, on, then the torch-off below.
            for (int i = 0; i < service.flashCount;) {
                if (!service.flashPending) {
                    service.cameraManager.setTorchMode(service.flashCameraId, true);
                    service.flashPending = true;
                    Thread.sleep(service.flashOnTime);
                    i++;
                } else {
                    service.cameraManager.setTorchMode(service.flashCameraId, false);
                    service.flashPending = false;
                    Thread.sleep(service.flashOffTime);
                }
            }
            // Turns the final on phase off and clears flashCameraId.
            String cameraId = service.flashCameraId;
            if (cameraId != null) {
                service.cameraManager.setTorchMode(cameraId, false);
                service.flashCameraId = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
