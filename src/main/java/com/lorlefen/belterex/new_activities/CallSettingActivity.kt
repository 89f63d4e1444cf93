/*
 * Runs a screen where four seek bars set a torch pattern (number of flashes, interval between
 * bursts, on time and off time in milliseconds), and a button that plays the pattern on the back
 * camera's torch. Each bar's progress is saved to prs under its own key and shown in a label.
 * Three of the bars also update a field that the flashing thread reads while it runs. The test
 * button looks for a back-facing camera with a flash, then startFlashing reloads the saved values
 * and starts a background thread that toggles the torch. The stop button, onPause and any newer
 * thread end that thread through the shared stopRequested flag and the flashThread reference.
 */
package com.lorlefen.belterex.new_activities

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseActivity
import com.lorlefen.belterex.R
import com.lorlefen.belterex.utils.PrefsUtils
import app.ui.listeners.CallSettingsBackClickListener
import com.google.android.material.imageview.ShapeableImageView
import com.telriro.ads.banner.PhShimmerBannerAdView
import app.databinding.CallSettingBinding
import app.permissions.onHappyMoment
import app.net.NetUtils as ViewLookup

/**
 * Acts as the listener for all four seek bars and both buttons, and tells them apart by view id.
 */
class CallSettingActivity : BaseActivity<CallSettingBinding>(), SeekBar.OnSeekBarChangeListener,
    View.OnClickListener {
    companion object {
        /**
         * Starting value of the on-phase counter in each burst of the flashing thread.
         */
        const val ZERO_VALUE = 0
    }

    /**
     * Set by the stop branch of onClick and by onPause, and cleared by startFlashing. The flashing
     * thread polls it before each phase.
     */
    var stopRequested = false
    /** The flashing thread started last; an older one ends at its next stop check. */
    @Volatile var flashThread: Thread? = null
    /**
     * Records whether the thread last switched the torch on, so that the inner loop alternates
     * between on-phases and off-phases.
     */
    var torchOn = false
    /**
     * Obtained again on every test click.
     */
    var cameraManager: CameraManager? = null
    /**
     * Set only when a back camera with a flash is found, and never cleared before a new search, so
     * an id found on an earlier click is kept.
     */
    var cameraId: String? = null
    /**
     * Number of on-phases per burst. Only startFlashing and onCreate assign it, both from prs.
     */
    var numberOfFlashes = 5
    /**
     * Pause in milliseconds after each burst, read fresh on every cycle of the thread.
     */
    var flashDelay = 200
    var flashOnTime = 5
    var flashOffTime = 3
    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, so the finishing activity leaves with this fade pair.
        overridePendingTransition(R.anim.mainfadein, R.anim.mainfadeout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = findViewById<ViewGroup>(android.R.id.content)
        applyInsets(contentView, binding.insetTop)

        binding.ivBackArrow.setOnClickListener(CallSettingsBackClickListener(this, 1))

        // Initialize the current values.
        numberOfFlashes = prs.getInt("number_of_flashes", 5)
        // The saved values replace the field initial values, with defaults 5, 50, 20 and 30 when a
        // key is absent.
        flashDelay = prs.getInt("flash_delay", 50)
        flashOffTime = prs.getInt("flash_off_time", 20)
        flashOnTime = prs.getInt("flash_on_time", 30)
        // Progress is set before the listeners are attached below, so onProgressChanged does not
        // run and write these values back. A SeekBar clamps progress to its range, so the labels,
        // which are built from progress, can differ from the raw saved value held in the fields.
        binding.seekBarFlashInterval.progress = prs.getInt("flash_delay", 50)
        binding.seekBarNumberOfFlashes.progress = prs.getInt("number_of_flashes", 5)
        binding.seekBarFlashOnTime.progress = prs.getInt("flash_on_time", 30)
        binding.seekBarFlashOffTime.progress = prs.getInt("flash_off_time", 20)
        val s1 = binding.seekBarFlashInterval.progress.toString() + "ms"
        val s2 = binding.seekBarNumberOfFlashes.progress.toString() + ""
        val s3 = binding.seekBarFlashOnTime.progress.toString() + "ms"
        val s4 = binding.seekBarFlashOffTime.progress.toString() + "ms"

        binding.tvFlashIntervalNumeric.text = s1
        binding.tvNumberOfFlashesNumeric.text = s2
        binding.tvFlashOnTimeNumeric.text = s3
        binding.tvFlashOffTimeNumeric.text = s4

        // Set listeners.
        binding.btnSettingsTestSettings.setOnClickListener(this)
        binding.btnStopTestSettings.setOnClickListener(this)
        binding.seekBarNumberOfFlashes.setOnSeekBarChangeListener(this)
        binding.seekBarFlashInterval.setOnSeekBarChangeListener(this)
        binding.seekBarFlashOffTime.setOnSeekBarChangeListener(this)
        binding.seekBarFlashOnTime
            .setOnSeekBarChangeListener(this)
    }


    override fun bindingName(): String = "ActivityCallSettingBinding"

    /**
     * Builds the binding by hand. It inflates the layout with no parent, then looks up each child
     * in a fixed order while id tracks the lookup in progress. Lookups whose result is discarded
     * only check that the view exists. A view of the wrong type makes its as cast throw
     * ClassCastException instead of reaching the exception at the end.
     */
    override fun inflateBinding(): CallSettingBinding {
        val root = layoutInflater.inflate(R.layout.activity_call_setting, null, false)
        var id = R.id.banner
        // Every required child is looked up; a missing one ends in the exception below.
        run {
            ViewLookup.findChild(R.id.banner, root) as PhShimmerBannerAdView? ?: return@run
            id = R.id.btn_settings_test_settings
            val btnSettingsTestSettings =
                ViewLookup.findChild(R.id.btn_settings_test_settings, root) as Button? ?: return@run
            id = R.id.btn_stop_test_settings
            val btnStopTestSettings =
                ViewLookup.findChild(R.id.btn_stop_test_settings, root) as Button? ?: return@run
            id = R.id.cl_flash_interval_container
            ViewLookup.findChild(R.id.cl_flash_interval_container, root) as ConstraintLayout? ?: return@run
            id = R.id.cl_flash_off_time_container
            ViewLookup.findChild(R.id.cl_flash_off_time_container, root) as ConstraintLayout? ?: return@run
            id = R.id.cl_flash_on_time_container
            ViewLookup.findChild(R.id.cl_flash_on_time_container, root) as ConstraintLayout? ?: return@run
            id = R.id.cl_no_of_flash_container
            ViewLookup.findChild(R.id.cl_no_of_flash_container, root) as ConstraintLayout? ?: return@run
            id = R.id.insetTop
            val insetTop = ViewLookup.findChild(R.id.insetTop, root) ?: return@run
            id = R.id.iv_back_arrow
            val ivBackArrow =
                ViewLookup.findChild(R.id.iv_back_arrow, root) as ShapeableImageView? ?: return@run
            id = R.id.seek_bar_flash_interval
            val seekBarFlashInterval =
                ViewLookup.findChild(R.id.seek_bar_flash_interval, root) as SeekBar? ?: return@run
            id = R.id.seek_bar_flash_off_time
            val seekBarFlashOffTime =
                ViewLookup.findChild(R.id.seek_bar_flash_off_time, root) as SeekBar? ?: return@run
            id = R.id.seek_bar_flash_on_time
            val seekBarFlashOnTime =
                ViewLookup.findChild(R.id.seek_bar_flash_on_time, root) as SeekBar? ?: return@run
            id = R.id.seek_bar_number_of_flashes
            val seekBarNumberOfFlashes =
                ViewLookup.findChild(R.id.seek_bar_number_of_flashes, root) as SeekBar? ?: return@run
            id = R.id.sv_container
            ViewLookup.findChild(R.id.sv_container, root) as ScrollView? ?: return@run
            id = R.id.tv_flash_interval
            ViewLookup.findChild(R.id.tv_flash_interval, root) as TextView? ?: return@run
            id = R.id.tv_flash_interval_numeric
            val tvFlashIntervalNumeric =
                ViewLookup.findChild(R.id.tv_flash_interval_numeric, root) as TextView? ?: return@run
            id = R.id.tv_flash_off_time
            ViewLookup.findChild(R.id.tv_flash_off_time, root) as TextView? ?: return@run
            id = R.id.tv_flash_off_time_numeric
            val tvFlashOffTimeNumeric =
                ViewLookup.findChild(R.id.tv_flash_off_time_numeric, root) as TextView? ?: return@run
            id = R.id.tv_flash_on_time
            ViewLookup.findChild(R.id.tv_flash_on_time, root) as TextView? ?: return@run
            id = R.id.tv_flash_on_time_numeric
            val tvFlashOnTimeNumeric =
                ViewLookup.findChild(R.id.tv_flash_on_time_numeric, root) as TextView? ?: return@run
            id = R.id.tv_number_of_flashes
            ViewLookup.findChild(R.id.tv_number_of_flashes, root) as TextView? ?: return@run
            id = R.id.tv_number_of_flashes_numeric
            val tvNumberOfFlashesNumeric =
                ViewLookup.findChild(R.id.tv_number_of_flashes_numeric, root) as TextView? ?: return@run
            id = R.id.tv_title
            ViewLookup.findChild(R.id.tv_title, root) as TextView? ?: return@run
            id = R.id.view
            val divider = ViewLookup.findChild(R.id.view, root) ?: return@run
            // Reached only when every lookup succeeded. The root must itself be a
            // ConstraintLayout, or this cast throws.
            return CallSettingBinding(
                root as ConstraintLayout,
                btnSettingsTestSettings, btnStopTestSettings, insetTop, ivBackArrow, seekBarFlashInterval,
                seekBarFlashOffTime, seekBarFlashOnTime, seekBarNumberOfFlashes, tvFlashIntervalNumeric,
                tvFlashOffTimeNumeric, tvFlashOnTimeNumeric, tvNumberOfFlashesNumeric, divider
            )
        }
        // id still holds the lookup that returned null. For example, a layout without tv_title
        // reports the resource name of tv_title.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Dispatches on the clicked view's id; a null view or any other id does nothing. callBundle
     * receives the clicked id under a start key or a stop key.
     */
    override fun onClick(v: View?) {
        val callBundle = Bundle()

        when (v?.id) {
            binding.btnSettingsTestSettings.id -> {
                stopRequested = false
                binding.btnStopTestSettings.visibility = View.VISIBLE
                binding.btnSettingsTestSettings.visibility = View.INVISIBLE
                // Find the camera ID.
                cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
                try {
                    val cameraIdList = cameraManager!!.cameraIdList
                    // Every camera is checked with no break, so when several back cameras have a
                    // flash, the last one in the list wins.
                    for (id in cameraIdList) {
                        val cameraCharacteristics =
                            cameraManager?.getCameraCharacteristics(id)
                        val cOrientation =
                            cameraCharacteristics?.get(CameraCharacteristics.LENS_FACING)
                        if (cOrientation != null && cOrientation == CameraCharacteristics.LENS_FACING_BACK) {
                            // Determine if flash is available, and if so, save the ID for later use.
                            val flashAvailable =
                                cameraCharacteristics?.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
                            if (flashAvailable != null && flashAvailable) {
                                cameraId = id
                            }
                        }
                    }
                    // With no camera to flash, the buttons go back as the stop button leaves them.
                    if (cameraId != null) {
                        startFlashing()
                    } else onClick(binding.btnStopTestSettings)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    onClick(binding.btnStopTestSettings)
                }
                callBundle.putInt("test_settings_start", v.id)
            }

            binding.btnStopTestSettings.id -> {
                // The thread sees this only at its next check, after any sleep in progress.
                stopRequested = true
                binding.btnStopTestSettings.visibility = View.INVISIBLE
                binding.btnSettingsTestSettings.visibility = View.VISIBLE
                callBundle.putInt("test_settings_stop", v.id)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen makes the flashing thread end at its next check. onStop only resets
        // the buttons.
        stopRequested = true
    }

    /**
     * Runs for drags and for programmatic changes alike, because fromUser is ignored. Each branch
     * saves the progress under its key and refreshes its label.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        var value: String
        when (seekBar?.id) {
            binding.seekBarFlashInterval.id -> {
                prs.putInt("flash_delay", seekBar.progress)
                value = "${seekBar.progress} ms"
                binding.tvFlashIntervalNumeric.text = value
                // The running thread reads flashDelay, flashOnTime and flashOffTime on every
                // phase, so changes to these take effect while it is flashing.
                flashDelay = seekBar.progress

            }

            binding.seekBarNumberOfFlashes.id -> {
                // numberOfFlashes is not updated here. A new count takes effect when startFlashing
                // reloads it from prs on the next test.
                prs.putInt("number_of_flashes", seekBar.progress)
                value = seekBar.progress.toString()
                binding.tvNumberOfFlashesNumeric.text = value
            }

            binding.seekBarFlashOnTime.id -> {
                prs.putInt("flash_on_time", seekBar.progress)
                value = seekBar.progress.toString() + "ms"
                binding.tvFlashOnTimeNumeric.text = value
                flashOnTime = seekBar.progress
            }

            binding.seekBarFlashOffTime.id -> {
                prs.putInt("flash_off_time", seekBar.progress)
                value = "${seekBar.progress} ms"
                binding.tvFlashOffTimeNumeric.text = value
                flashOffTime = seekBar.progress

            }

        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Called each time a drag on any of the four bars ends.
        onHappyMoment(this)
    }

    /**
     * Required by the listener interface; nothing happens when a drag starts.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStop() {
        // Leaves the test button showing once the screen is hidden. The thread was already told to
        // stop in onPause.
        binding.btnStopTestSettings.visibility = View.INVISIBLE
        binding.btnSettingsTestSettings.visibility = View.VISIBLE
        super.onStop()
    }

    /**
     * Expects cameraId to be set. The new thread is stored in flashThread before start, so its own
     * first check finds it current while any older thread finds a mismatch. Example with 2
     * flashes, on 30, off 20 and delay 50: on for 30, off for 20, on for 30, then off for 50. One
     * cycle lasts about 130 ms and repeats until stopped.
     */
    fun startFlashing() {
        torchOn = false
        stopRequested = false
        // Refresh the number of flashes and the flashing times just in case it was changed.
        numberOfFlashes = prs.getInt("number_of_flashes", 5)
        flashDelay = prs.getInt("flash_delay", 50)
        flashOffTime = prs.getInt("flash_off_time", 20)
        flashOnTime = prs.getInt("flash_on_time", 30)

        // Each start creates a new thread. Every thread ends only through the stop check, which
        // also ends it once a newer thread has started, or an exception.
        object : Thread() {
            override fun run() {
                try {
                    // Each pass of the outer loop plays one burst. Only the stop check or an
                    // exception leaves it.
                    while (true) {
                        // Counts completed on-phases; off-phases do not count as a flash.
                        var i = ZERO_VALUE
                        while (true) {
                            // Stop, or a newer thread, is checked only here, so it takes effect
                            // after the sleep in progress finishes.
                            if (stopRequested || flashThread !== this) {
                                // Stop requested: turn the flashlight off and end the thread.
                                val id = cameraId
                                if (id != null) {
                                    // The torch is turned off with the stored id before the thread
                                    // returns.
                                    cameraManager?.setTorchMode(id, false)
                                }
                                return
                            }
                            // The burst ends here right after its last on-phase, with no separate
                            // off-phase, because the delay below follows instead. With
                            // numberOfFlashes at 0, each pass only turns the torch off and sleeps
                            // flashDelay.
                            if (i >= numberOfFlashes) {
                                break
                            }
                            if (torchOn) {
                                // Off-phase, which follows each on-phase inside a burst.
                                cameraManager?.setTorchMode(cameraId ?: "", false)
                                torchOn = false
                                sleep(flashOffTime.toLong())
                                continue
                            }
                            // The below set to true is the ONLY place in which the flashlight should be turned on.
                            cameraManager?.setTorchMode(cameraId ?: "", true)
                            torchOn = true

                            // If a stop arrived during setTorchMode, the sleep and the count are
                            // skipped so the stop check runs at once and turns the torch off.
                            if (!stopRequested) {
                                sleep(flashOnTime.toLong())
                                i++
                            }
                        }
                        // The burst is over: the torch goes off and the pause between bursts
                        // starts.
                        torchOn = false
                        cameraManager?.setTorchMode(cameraId ?: "", false)
                        sleep(flashDelay.toLong())
                    }

                } catch (ex: Exception) {
                    // Any exception ends the thread here, such as InterruptedException from sleep
                    // or one thrown by setTorchMode.
                    ex.printStackTrace()
                }
            }
        }.also { flashThread = it }.start()
    }

}

/** The lookups above under this name are NetUtils.findChildViewById. */
private fun ViewLookup.findChild(id: Int, view: View?): View? = findChildViewById(id, view)
