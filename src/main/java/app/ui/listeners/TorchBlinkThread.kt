/*
 * Blinks the camera torch on a background thread, using the SMS settings screen's count and its on
 * and off durations. The sequence repeats until the screen reports paused, then the torch is
 * turned off and the thread ends.
 */
package app.ui.listeners

import com.lorlefen.belterex.new_activities.SmsSettingActivity

class TorchBlinkThread(
    val activity: SmsSettingActivity,
) : Thread() {
    override fun run() {
        try {
            // the blink sequence starts over until the activity is paused
            while (true) {
                var i = 0
                while (!activity.paused) {
                    // Only on-phases count toward i. With flashCount 3, three on-phases run, then
                    // the torch goes off and the sequence starts again from zero.
                    if (i >= activity.flashCount) {
                        activity.torchOn = false
                        activity.cameraManager?.setTorchMode(activity.cameraId ?: "", false)
                        break
                    }

                    if (activity.torchOn) {
                        activity.cameraManager?.setTorchMode(activity.cameraId ?: "", false)
                        activity.torchOn = false
                        sleep(activity.flashOffMillis.toLong())
                    } else {
                        activity.cameraManager?.setTorchMode(activity.cameraId ?: "", true)
                        activity.torchOn = true
                        if (!activity.paused) {
                            sleep(activity.flashOnMillis.toLong())
                            i++
                        }
                    }
                }
                if (activity.paused) {
                    activity.cameraId?.let {
                        activity.cameraManager?.setTorchMode(it, false)
                    }
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
