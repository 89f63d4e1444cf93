package app.belterex.settings;

// SettingsFragment torch pulse action
public final class TorchPulseThread extends Thread {
    public final SettingsFragment controller;

    public TorchPulseThread(SettingsFragment controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Pulses smsFlashCount times, using smsFlashOnTime and smsFlashOffTime. idle is false from
        // the first on phase, and becomes true again after the final off, if cameraId is set, or
        // after an exception.
        try {
            for (int i = 0; i < controller.smsFlashCount; ) {
                if (!controller.flashing) {
                    controller.cameraManager.setTorchMode(controller.cameraId, true);
                    controller.idle = false;
                    controller.flashing = true;
                    Thread.sleep(controller.smsFlashOnTime);
                    i++;
                } else {
                    controller.cameraManager.setTorchMode(controller.cameraId, false);
                    controller.flashing = false;
                    Thread.sleep(controller.smsFlashOffTime);
                }
            }
            String cameraId = controller.cameraId;
            if (cameraId != null) {
                controller.cameraManager.setTorchMode(cameraId, false);
                controller.flashing = false;
                controller.idle = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            controller.idle = true;
        }
    }
}
