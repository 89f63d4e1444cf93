/*
 * Configures the SMS flash pattern: three seek bars set the number of flashes and the on and off
 * times, each saved to prefs as it moves. A test button blinks the back camera torch in that
 * pattern. createBinding inflates activity_sms_setting and maps its children onto
 * PlayerControlsBinding, throwing with the resource name of the first child it cannot find. The
 * torchOn, canToggle and timing fields are shared between the UI thread and the blinking thread,
 * and canToggle stops a second test from starting while one is running.
 */
package com.lorlefen.belterex.new_activities

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseActivity
import app.net.NetUtils as ViewFinder
import com.lorlefen.belterex.R
import com.google.android.material.imageview.ShapeableImageView
import com.telriro.ads.banner.PhShimmerBannerAdView
import app.databinding.PlayerControlsBinding
import app.permissions.onHappyMoment
import app.ui.listeners.TorchBlinkThread

class SmsSettingActivity : BaseActivity<PlayerControlsBinding>(), SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    override fun getBindingClassName(): String {
        return "ActivitySmsSettingBinding"
    }

    // Inflates the layout and binds every required child, failing on the first one that is missing
    override fun createBinding(): PlayerControlsBinding {
        // Inflated with no parent, so the returned view is the layout root, which is later cast to
        // ConstraintLayout.
        val view = layoutInflater.inflate(R.layout.activity_sms_setting, null, false)
        // Always holds the id being looked up, so when a lookup exits early it names the missing
        // view for the exception below.
        var id = R.id.banner
        // Returning from inside run leaves createBinding; any return@run skips past it to the
        // throw.
        run {
            // Some lookups only check that the view exists and pass nothing to the binding.
            if ((ViewFinder.findChildViewById(id, view) as PhShimmerBannerAdView?) == null) return@run
            id = R.id.btn_settings_test_sms
            val btnSettingsTestSms = ViewFinder.findChildViewById(id, view) as Button? ?: return@run
            id = R.id.cl_flash_off_time_sms_container
            if ((ViewFinder.findChildViewById(id, view) as ConstraintLayout?) == null) return@run
            id = R.id.cl_flash_on_time_sms_container
            if ((ViewFinder.findChildViewById(id, view) as ConstraintLayout?) == null) return@run
            id = R.id.cl_no_of_flash_sms_container
            if ((ViewFinder.findChildViewById(id, view) as ConstraintLayout?) == null) return@run
            id = R.id.fl_native
            val flNative = ViewFinder.findChildViewById(id, view) as FrameLayout? ?: return@run
            id = R.id.insetTop
            val insetTop = ViewFinder.findChildViewById(id, view) ?: return@run
            id = R.id.iv_back_arrow
            val ivBackArrow = ViewFinder.findChildViewById(id, view) as ShapeableImageView? ?: return@run
            id = R.id.seek_bar_flash_off_time_sms
            val seekBarFlashOffTimeSms = ViewFinder.findChildViewById(id, view) as SeekBar? ?: return@run
            id = R.id.seek_bar_flash_on_time_sms
            val seekBarFlashOnTimeSms = ViewFinder.findChildViewById(id, view) as SeekBar? ?: return@run
            id = R.id.seek_bar_number_of_flashes_sms
            val seekBarNumberOfFlashesSms = ViewFinder.findChildViewById(id, view) as SeekBar? ?: return@run
            id = R.id.sv_container
            if ((ViewFinder.findChildViewById(id, view) as ScrollView?) == null) return@run
            id = R.id.tv_flash_off_time_sms
            if ((ViewFinder.findChildViewById(id, view) as TextView?) == null) return@run
            id = R.id.tv_flash_off_time_sms_numeric
            val tvFlashOffTimeSmsNumeric = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tv_flash_on_time
            if ((ViewFinder.findChildViewById(id, view) as TextView?) == null) return@run
            id = R.id.tv_flash_on_time_sms_numeric
            val tvFlashOnTimeSmsNumeric = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tv_number_of_flashes_sms
            if ((ViewFinder.findChildViewById(id, view) as TextView?) == null) return@run
            id = R.id.tv_number_of_flashes_sms_numeric
            val tvNumberOfFlashesSmsNumeric = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tv_title
            if ((ViewFinder.findChildViewById(id, view) as TextView?) == null) return@run
            id = R.id.view
            val childView = ViewFinder.findChildViewById(id, view) ?: return@run
            // PlayerControlsBinding keeps the views in this order: closeButton is the test button,
            // volumeSeek, progressSeek and balanceSeek the off time, on time and count bars, and
            // titleText, artistText and timeText their labels.
            return PlayerControlsBinding(
                view as ConstraintLayout,
                btnSettingsTestSms,
                flNative,
                insetTop,
                ivBackArrow,
                seekBarFlashOffTimeSms,
                seekBarFlashOnTimeSms,
                seekBarNumberOfFlashesSms,
                tvFlashOffTimeSmsNumeric,
                tvFlashOnTimeSmsNumeric,
                tvNumberOfFlashesSmsNumeric,
                childView
            )
        }
        // getResourceName gives the full "package:id/entry" form, for example ending in
        // "id/tv_title".
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Cleared when a pattern starts and set in onPause; the loop in startTorchPattern does not
     * read it.
     */
    var paused = false

    /**
     * Fetched again on each tap of the test button.
     */
    var cameraManager: CameraManager? = null
    /**
     * Keeps the camera found on an earlier tap, because it is never reset to null.
     */
    var cameraId: String? = null
    var torchOn: Boolean = false

    /**
     * Lowered while a pattern runs and raised again by the blinking thread when it ends.
     */
    var canToggle: Boolean = true
    /**
     * These starting values are replaced from prefs in onCreate and again before each pattern.
     */
    var flashCount: Int = 2
    var flashOnMillis: Int = 5 // customize timing
    var flashOffMillis: Int = 3

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.mainfadein, R.anim.mainfadeout)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyInsets(findViewById(android.R.id.content), viewBinding.divider)
        viewBinding.albumArt.setOnClickListener { onBackPressed() }

        // With nothing saved, these fields and the bars below start at 5 flashes, 30 ms on and 20
        // ms off (the times the SMS services fall back to). The torch pattern re-reads the same.
        flashCount = prefs().getInt("sms_number_of_flashes", 5)
        flashOffMillis = prefs().getInt("sms_flash_off_time", 20)
        flashOnMillis = prefs().getInt("sms_flash_on_time", 30)

        // Progress is set before the listeners are attached below, so restoring these values saves
        // nothing.
        viewBinding.balanceSeek.progress =
            prefs().getInt("sms_number_of_flashes", 5)
        viewBinding.progressSeek.progress =
            prefs().getInt("sms_flash_on_time", 30)
        viewBinding.volumeSeek.progress =
            prefs().getInt("sms_flash_off_time", 20)


        // The count is shown bare, while the times get "ms", so an on time of 30 reads "30ms".
        val flashesText = viewBinding.balanceSeek.progress.toString()
        val onTimeText = viewBinding.progressSeek.progress.toString() + "ms"
        val offTimeText = viewBinding.volumeSeek.progress.toString() + "ms"

        viewBinding.timeText.text = flashesText
        viewBinding.artistText.text = onTimeText
        viewBinding.titleText.text = offTimeText

        // The activity itself handles the click, and onClick dispatches on the view id.
        viewBinding.closeButton.setOnClickListener(this)

        viewBinding.balanceSeek.setOnSeekBarChangeListener(this)
        viewBinding.volumeSeek.setOnSeekBarChangeListener(this)
        viewBinding.progressSeek.setOnSeekBarChangeListener(this)


    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_settings_test_sms -> {
                // A tap while a pattern is running is ignored.
                if (!canToggle) return
                cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager?
                try {
                    // Every camera is checked and the last back-facing one with a flash wins; a
                    // missing LENS_FACING value becomes 0, which does not match LENS_FACING_BACK.
                    for (id in cameraManager?.cameraIdList!!) {
                        // If FLASH_INFO_AVAILABLE is null, the !! below throws, and the catch at
                        // the end of this method handles it.
                        val characteristics = cameraManager?.getCameraCharacteristics(id)
                        val facing = characteristics?.get(CameraCharacteristics.LENS_FACING) ?: 0
                        if (facing == CameraCharacteristics.LENS_FACING_BACK &&
                            characteristics?.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)!!
                        ) {
                            cameraId = id
                        }
                    }
                    // With no back camera that has a flash, the tap does nothing.
                    if (cameraId != null) {
                        // canToggle was true at the check above, so startTorchPattern runs. It is
                        // cleared before the thread starts, and the thread sets it back when the
                        // pattern has ended.
                        if (canToggle) {
                            canToggle = false
                            startTorchPattern()
                        } else {
                            startSmsFlash()
                        }
                    }
                } catch (e: Exception) {
                    // Camera lookup failures are only printed, and canToggle keeps its value.
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromUser: Boolean) {
        // A null seek bar matches no branch, so nothing is saved.
        when (seekbar?.id) {
            R.id.seek_bar_number_of_flashes_sms -> {
                // Only the pref is updated here; flashCount picks up the new value when the next
                // pattern re-reads prefs.
                prefs().save("sms_number_of_flashes", seekbar.progress)
                val text = seekbar.progress.toString()
                viewBinding.timeText.text = text
            }

            R.id.seek_bar_flash_off_time_sms -> {
                prefs().save("sms_flash_off_time", seekbar.progress)
                val text = seekbar.progress.toString() + "ms"
                viewBinding.titleText.text = text
                // The field follows the bar at once, although each pattern start re-reads it from
                // prefs anyway.
                this.flashOffMillis = seekbar.progress
            }

            R.id.seek_bar_flash_on_time_sms -> {
                prefs().save("sms_flash_on_time", seekbar.progress)
                val text = seekbar.progress.toString() + "ms"
                viewBinding.artistText.text = text
                this.flashOnMillis = seekbar.progress
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        onHappyMoment(this)
    }

    override fun onPause() {
        super.onPause()
        // Marks the screen as paused.
        paused = true
    }

    fun startSmsFlash() {
        // Sets up the same state as startTorchPattern, but the blinking is left to
        // TorchBlinkThread.
        torchOn = false
        paused = false

        // Re-read so a pattern always uses the last saved values, with 5 flashes, 30 ms on and 20
        // ms off when nothing is saved.
        flashCount = prefs().getInt("sms_number_of_flashes", 5)
        flashOffMillis = prefs().getInt("sms_flash_off_time", 20)
        flashOnMillis = prefs().getInt("sms_flash_on_time", 30)
        TorchBlinkThread(this).start()
    }

    fun startTorchPattern() {
        // Cleared so the loop starts with an "on" phase.
        torchOn = false
        paused = false

        flashCount = prefs().getInt("sms_number_of_flashes", 5)
        flashOffMillis = prefs().getInt("sms_flash_off_time", 20)
        flashOnMillis = prefs().getInt("sms_flash_on_time", 30)
        // Runs on its own thread so the sleeps do not block the UI thread.
        object : Thread() {
            override fun run() {
                try {
                    // Only the "on" phases are counted, so each flash is followed by an "off" phase
                    var i = 0
                    // Example: 2 flashes, 30 ms on and 20 ms off run as on 30, off 20, on 30; the
                    // loop then exits with i = 2, and the torch is switched off below after about
                    // 80 ms of sleeps. With 0 flashes the loop is skipped.
                    while (i < flashCount) {
                        if (!torchOn) {
                            cameraManager?.setTorchMode(cameraId ?: "", true)
                            canToggle = false
                            torchOn = true
                            // Times are in milliseconds, so a bar value of 0 switches the phase
                            // without any wait.
                            sleep(flashOnMillis.toLong())
                            i++
                        } else {
                            cameraManager?.setTorchMode(cameraId ?: "", false)
                            torchOn = false
                            sleep(flashOffMillis.toLong())
                        }
                    }
                    // The final "off" also raises canToggle, which lets the next tap start a new
                    // pattern.
                    if (cameraId != null) {
                        cameraManager?.setTorchMode(cameraId ?: "", false)
                        torchOn = false
                        canToggle = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Raised here as well, so an error such as a camera access failure or an
                    // interrupted sleep does not leave the button disabled.
                    canToggle = true
                }
            }
        }.start()
    }
}
