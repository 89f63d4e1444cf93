package app.belterex.settings;

// Settings Fragment torch strobe action
public final class TorchStrobeThread extends Thread {
    public final SettingsFragment controller;

    public TorchStrobeThread(SettingsFragment controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Repeats bursts until stopRequested is set. With flashCount 2, one burst is: on, off, on,
        // off, then a flashDelay pause. The outer loop then restarts i at 0.
        while (true) {
            int i = 0;
            try {
                while (true) {
                    // A newer test thread ends this one as a stop does.
                    if (!controller.stopRequested && controller.testThread == this) {
                        // one burst is done: turn off and wait before the next one
                        if (i >= controller.flashCount) {
                            controller.flashing = false;
                            controller.cameraManager.setTorchMode(controller.cameraId, false);
                            Thread.sleep(controller.flashDelay);
                            break;
                        }
                        if (controller.flashing) {
                            controller.cameraManager.setTorchMode(controller.cameraId, false);
                            controller.flashing = false;
                            Thread.sleep(controller.flashOffTime);
                            continue;
                        }
                        controller.cameraManager.setTorchMode(controller.cameraId, true);
                        controller.flashing = true;
                        // Checked again after turning the torch on, so a stop seen here skips the
                        // on-time sleep and goes straight to turning the torch off.
                        if (!controller.stopRequested) {
                            Thread.sleep(controller.flashOnTime);
                            i++;
                            continue;
                        }
                    }
                    // Reached only when a stop is requested or a newer test thread has started.
                    // The torch is turned off and the thread ends.
                    String cameraId = controller.cameraId;
                    if (cameraId != null) {
                        controller.cameraManager.setTorchMode(cameraId, false);
                    }
                    return;
                }
            } catch (Exception e) {
                // An exception ends the strobe without turning the torch off.
                e.printStackTrace();
                return;
            }
        }
    }
}
