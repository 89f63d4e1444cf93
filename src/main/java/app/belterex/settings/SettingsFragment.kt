/*
 * Shows and stores the settings for two flash tests, a settings test and an SMS test, along with a
 * battery threshold, and starts a test thread once it finds a back-facing camera with a flash.
 * onViewCreated loads the stored values into the seek bars and their numeric labels, and only then
 * attaches this fragment as listener. After that, each seek bar change is written to
 * PreferenceStore at once and its label is updated. Button taps go through onClick, which sets
 * idle, testingSettings and stopRequested; startFlashTest then picks a camera and calls one of the
 * two start methods, which reread the stored values and give this fragment to a new thread. A
 * receiver registered in onViewCreated and removed in onDestroyView shows the current battery
 * level.
 */
package app.belterex.settings

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lorlefen.belterex.databinding.FragmentSettingsBinding
import app.permissions.PreferenceStore
import com.lorlefen.belterex.R

/**
 * The fragment is itself the click and seek bar listener for its own views, so every control is
 * routed into onClick or onProgressChanged and told apart by view id.
 */
class SettingsFragment : Fragment(), SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * Assigned in onCreateView. All later access to the seek bars, labels and buttons goes through
     * it, including from BatteryReceiver.
     */
    lateinit var binding: FragmentSettingsBinding
    /**
     * Set in onViewCreated from getActivity(). startFlashTest and onDestroyView dereference it
     * with !!, so onViewCreated must have run before either of them.
     */
    @JvmField
    var activity: FragmentActivity? = null

    /**
     * Cleared when a test starts. Raised by the stop button and by onPause. The test threads are
     * given this fragment, not a copy of the flag.
     */
    @JvmField var stopRequested = false
    /** The test thread started last; an older strobe thread ends when it sees another one here. */
    @JvmField @Volatile var testThread: Thread? = null
    /**
     * True from a settings-test tap until the stop branch of onClick runs. While it is true, the
     * SMS test button does nothing.
     */
    var testingSettings = false
    /**
     * False while a settings test is being started or runs, and while an SMS test runs.
     * startFlashTest uses it to choose which test to run.
     */
    @JvmField var idle: Boolean = true
    /**
     * Reset to false by both start methods before their thread starts.
     */
    @JvmField var flashing: Boolean = false
    /**
     * Holds the id of the last back-facing camera with a flash that startFlashTest found. It is
     * never cleared, so an id found once stays set for later calls.
     */
    @JvmField var cameraId: String? = null
    /**
     * Fetched again on each startFlashTest call.
     */
    lateinit var cameraManager: CameraManager

    /**
     * Assigned in onViewCreated before any listener is attached, so onProgressChanged and the
     * start methods can use it.
     */
    lateinit var preferences: PreferenceStore

    /**
     * onViewCreated replaces these starting values with the stored ones, and those defaults can
     * differ: with nothing stored, flashDelay goes from 200 to 50. The start methods read the
     * values again before each test.
     */
    @JvmField var flashCount = 5
    @JvmField var smsFlashCount = 2
    @JvmField var flashDelay = 200
    @JvmField var smsFlashOnTime = 5
    @JvmField var smsFlashOffTime = 3
    @JvmField var flashOnTime = 5
    @JvmField var flashOffTime = 3

    /**
     * Holds the raw level extra from the last battery broadcast. It is kept apart from the stored
     * battery_level threshold.
     */
    var batteryLevel = 20

    /**
     * Created and registered in onViewCreated, and unregistered in onDestroyView.
     */
    lateinit var batteryReceiver: BatteryReceiver
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, which only supplies layout params; the
        // fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_settings, container, false)

        // Each lookup below throws a NullPointerException naming the resource of the missing id. A
        // layout that lacks any one of these views therefore fails here, while the view is
        // created.
        val btnSettingsTest: Button = view.findViewById(R.id.btn_settings_test_settings) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.btn_settings_test_settings)}")

        val btnSmsTest: Button = view.findViewById(R.id.btn_settings_test_sms) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.btn_settings_test_sms)}")

        val btnStopTest: Button = view.findViewById(R.id.btn_stop_test_settings) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.btn_stop_test_settings)}")

        val flBanner: FrameLayout = view.findViewById(R.id.fl_banner) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.fl_banner)}")

        val clLayoutCall: ConstraintLayout = view.findViewById(R.id.layout_call) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.layout_call)}")

        val clLayoutPower: ConstraintLayout = view.findViewById(R.id.layout_power) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.layout_power)}")

        val clLayoutSms: ConstraintLayout = view.findViewById(R.id.layout_sms) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.layout_sms)}")

        val flNativeAdContainer: FrameLayout = view.findViewById(R.id.ll_native_ad_container) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.ll_native_ad_container)}")

        val sbBatteryThreshold: SeekBar = view.findViewById(R.id.seek_bar_battery_threshold) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.seek_bar_battery_threshold)}")

        val sbFlashInterval: SeekBar = view.findViewById(R.id.seek_bar_flash_interval) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.seek_bar_flash_interval)}")

        val sbFlashOffTime: SeekBar = view.findViewById(R.id.seek_bar_flash_off_time) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.seek_bar_flash_off_time)}")

        val sbFlashOffTimeSMS: SeekBar = view.findViewById(R.id.seek_bar_flash_off_time_sms) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.seek_bar_flash_off_time_sms)}")

        val sbFlashOnTime: SeekBar = view.findViewById(R.id.seek_bar_flash_on_time) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.seek_bar_flash_on_time)}")

        val sbFlashOnTimeSMS: SeekBar = view.findViewById(R.id.seek_bar_flash_on_time_sms) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.seek_bar_flash_on_time_sms)}")

        val sbNumberFlashes: SeekBar = view.findViewById(R.id.seek_bar_number_of_flashes) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.seek_bar_number_of_flashes)}")

        val sbNumberFlashesSMS: SeekBar = view.findViewById(R.id.seek_bar_number_of_flashes_sms) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.seek_bar_number_of_flashes_sms)}")

        val tvCall: TextView = view.findViewById(R.id.text_call) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.text_call)}")

        val tvPower: TextView = view.findViewById(R.id.text_power) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.text_power)}")

        val tvSms: TextView = view.findViewById(R.id.text_sms) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.text_sms)}")

        val tvBattery: TextView = view.findViewById(R.id.tv_battery) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.tv_battery)}")

        val tvBatteryThreshold: TextView = view.findViewById(R.id.tv_battery_threshold) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.tv_battery_threshold)}")

        val tvBatteryThresholdNumeric: TextView = view.findViewById(R.id.tv_battery_threshold_numeric) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.tv_battery_threshold_numeric)}")

        val tvCurrentBatteryNumeric: TextView = view.findViewById(R.id.tv_current_battery) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.tv_current_battery)}")

        val tvFlashInterval: TextView = view.findViewById(R.id.tv_flash_interval) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.tv_flash_interval)}")

        val tvFlashIntervalNumeric: TextView = view.findViewById(R.id.tv_flash_interval_numeric) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.tv_flash_interval_numeric)}")

        val tvFlashOffTime: TextView = view.findViewById(R.id.tv_flash_off_time) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.tv_flash_off_time)}")

        val tvFlashOffTimeNumeric: TextView = view.findViewById(R.id.tv_flash_off_time_numeric) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.tv_flash_off_time_numeric)}")

        val tvFlashOffTimeNumericSms: TextView = view.findViewById(R.id.tv_flash_off_time_numeric_sms) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.tv_flash_off_time_numeric_sms)}")

        val tvFlashOffTimeSms: TextView = view.findViewById(R.id.tv_flash_off_time_sms) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.tv_flash_off_time_sms)}")

        val tvFlashOnTime: TextView = view.findViewById(R.id.tv_flash_on_time) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.tv_flash_on_time)}")

        val tvFlashOnTimeNumeric: TextView = view.findViewById(R.id.tv_flash_on_time_numeric) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.tv_flash_on_time_numeric)}")

        val tvFlashOnTimeNumericSms: TextView = view.findViewById(R.id.tv_flash_on_time_numeric_sms) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.tv_flash_on_time_numeric_sms)}")

        val tvFlashOnTimeSms: TextView = view.findViewById(R.id.tv_flash_on_time_sms) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.tv_flash_on_time_sms)}")

        val tvNumberFlashes: TextView = view.findViewById(R.id.tv_number_of_flashes) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.tv_number_of_flashes)}")

        val tvNumberFlashesNumeric: TextView = view.findViewById(R.id.tv_number_of_flashes_numeric) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.tv_number_of_flashes_numeric)}")

        val tvNumberFlashesNumericSms: TextView = view.findViewById(R.id.tv_number_of_flashes_numeric_sms) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.tv_number_of_flashes_numeric_sms)}")

        val tvNumberFlashesSms: TextView = view.findViewById(R.id.tv_number_of_flashes_sms) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.tv_number_of_flashes_sms)}")

        // The root must be a ConstraintLayout or bind throws.
        binding = FragmentSettingsBinding.bind(view)


        // The returned view is passed on to onViewCreated.
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity = getActivity()
        val context = requireContext()

        // shared preference store, created once
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(context)
        }
        // The fallback builds a store that is not kept in instance.
        preferences = PreferenceStore.instance ?: PreferenceStore(context)
        // These keys and defaults must match the ones the start methods read and onProgressChanged
        // writes, since all three work on the same entries.
        flashCount = preferences.prefs.getInt("number_of_flashes", 5)
        flashDelay = preferences.prefs.getInt("flash_delay", 50)
        flashOffTime = preferences.prefs.getInt("flash_off_time", 20)
        flashOnTime = preferences.prefs.getInt("flash_on_time", 30)
        smsFlashCount = preferences.prefs.getInt("sms_number_of_flashes", 5)
        smsFlashOffTime = preferences.prefs.getInt("sms_flash_off_time", 20)
        smsFlashOnTime = preferences.prefs.getInt("sms_flash_on_time", 30)

        batteryReceiver = BatteryReceiver()

        // Progress is set before any listener is attached, so these assignments do not fire
        // onProgressChanged and write the values back. SeekBar clamps each value to its range, so
        // the labels below show the clamped value rather than the raw stored one.
        binding.seekBarBatteryThreshold.progress = preferences.prefs.getInt("battery_level", 20)
        binding.seekBarFlashInterval.progress = preferences.prefs.getInt("flash_delay", 50)
        binding.seekBarNumberOfFlashes.progress = preferences.prefs.getInt("number_of_flashes", 5)
        binding.seekBarFlashOnTime.progress = preferences.prefs.getInt("flash_on_time", 30)
        binding.seekBarFlashOffTime.progress = preferences.prefs.getInt("flash_off_time", 20)
        binding.seekBarNumberOfFlashesSms.progress = preferences.prefs.getInt("sms_number_of_flashes", 5)
        binding.seekBarFlashOnTimeSms.progress = preferences.prefs.getInt("sms_flash_on_time", 30)
        binding.seekBarFlashOffTimeSms.progress = preferences.prefs.getInt("sms_flash_off_time", 20)

        // Times get "ms" with no space, the battery gets "%", and flash counts get no unit. For
        // example, a stored flash_delay of 120 shows as "120ms".
        val progressBattery = binding.seekBarBatteryThreshold.progress.toString() + "%"
        val progressFlashDelay = binding.seekBarFlashInterval.progress.toString() + "ms"
        val progressNumberFlashes = "" + binding.seekBarNumberOfFlashes.progress
        val progressFlashOnTime = binding.seekBarFlashOnTime.progress.toString() + "ms"
        val progressFlashOffTime = binding.seekBarFlashOffTime.progress.toString() + "ms"
        val progressNumberFlashesSMS = "" + binding.seekBarNumberOfFlashesSms.progress
        val progressFlashOnTimeSMS = binding.seekBarFlashOnTimeSms.progress.toString() + "ms"
        val progressFlashOffTimeSMS = binding.seekBarFlashOffTimeSms.progress.toString() + "ms"

        binding.tvBatteryThresholdNumeric.text = progressBattery
        binding.tvFlashIntervalNumeric.text = progressFlashDelay
        binding.tvNumberOfFlashesNumeric.text = progressNumberFlashes
        binding.tvFlashOnTimeNumeric.text = progressFlashOnTime
        binding.tvFlashOffTimeNumeric.text = progressFlashOffTime
        binding.tvNumberOfFlashesNumericSms.text = progressNumberFlashesSMS
        binding.tvFlashOnTimeNumericSms.text = progressFlashOnTimeSMS
        binding.tvFlashOffTimeNumericSms.text = progressFlashOffTimeSMS

        // A single listener serves every control, and onClick and onProgressChanged branch on the
        // view id.
        binding.btnStopTestSettings.setOnClickListener(this)
        binding.btnSettingsTestSettings.setOnClickListener(this)
        binding.btnSettingsTestSms.setOnClickListener(this)
        binding.seekBarNumberOfFlashes.setOnSeekBarChangeListener(this)
        binding.seekBarFlashInterval.setOnSeekBarChangeListener(this)
        binding.seekBarBatteryThreshold.setOnSeekBarChangeListener(this)
        binding.seekBarFlashOffTime.setOnSeekBarChangeListener(this)
        binding.seekBarFlashOnTime.setOnSeekBarChangeListener(this)
        binding.seekBarFlashOffTimeSms.setOnSeekBarChangeListener(this)
        binding.seekBarFlashOnTimeSms.setOnSeekBarChangeListener(this)
        binding.seekBarNumberOfFlashesSms.setOnSeekBarChangeListener(this)

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current state
        // at once and the battery label fills in without waiting for a change.
        try {
            activity!!.registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        } catch (e: Exception) {
            // A failure to register is only logged. The rest of the screen still works, but
            // without a battery reading.
            Log.e("batteryReceiver", e.message.toString())
        }
    }

    /**
     * Runs for user drags and for programmatic changes alike, because fromUser is never checked,
     * and each change is written to preferences at once. For example, dragging the battery
     * threshold to 35 stores 35 under battery_level and shows "35%".
     */
    @SuppressLint("NonConstantResourceId")
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (seekBar.id) {
            R.id.seek_bar_battery_threshold -> {
                // The threshold is only stored and shown; no field of this class holds it.
                preferences.putInt("battery_level", seekBar.progress)
                val progressBattery = seekBar.progress.toString() + "%"
                binding.tvBatteryThresholdNumeric.text = progressBattery
            }
            R.id.seek_bar_flash_interval -> {
                // The time branches also update their field, but the two flash count branches only
                // store the value. Both start methods reread every setting before a test, so the
                // stored value is what a test uses.
                flashDelay = seekBar.progress
                preferences.putInt("flash_delay", flashDelay)
                val progressFlashDelay = flashDelay.toString() + " ms"
                binding.tvFlashIntervalNumeric.text = progressFlashDelay
            }
            R.id.seek_bar_number_of_flashes -> {
                preferences.putInt("number_of_flashes", seekBar.progress)
                val progressNumberFlashes = "" + seekBar.progress
                binding.tvNumberOfFlashesNumeric.text = progressNumberFlashes
            }
            R.id.seek_bar_flash_off_time -> {
                flashOffTime = seekBar.progress
                preferences.putInt("flash_off_time", flashOffTime)
                val progressFlashOffTime = flashOffTime.toString() + " ms"
                binding.tvFlashOffTimeNumeric.text = progressFlashOffTime
            }
            R.id.seek_bar_flash_on_time -> {
                flashOnTime = seekBar.progress
                preferences.putInt("flash_on_time", seekBar.progress)
                val progressFlashOnTime = flashOnTime.toString() + "ms"
                binding.tvFlashOnTimeNumeric.text = progressFlashOnTime
            }
            R.id.seek_bar_number_of_flashes_sms -> {
                preferences.putInt("sms_number_of_flashes", seekBar.progress)
                val progressNumberFlashesSMS = "" + seekBar.progress
                binding.tvNumberOfFlashesNumericSms.text = progressNumberFlashesSMS
            }
            R.id.seek_bar_flash_off_time_sms -> {
                smsFlashOffTime = seekBar.progress
                preferences.putInt("sms_flash_off_time", smsFlashOffTime)
                val progressFlashOffTimeSMS = smsFlashOffTime.toString() + "ms"
                binding.tvFlashOffTimeNumericSms.text = progressFlashOffTimeSMS
            }
            R.id.seek_bar_flash_on_time_sms -> {
                smsFlashOnTime = seekBar.progress
                preferences.putInt("sms_flash_on_time", seekBar.progress)
                val progressFlashOnTimeSMS = smsFlashOnTime.toString() + "ms"
                binding.tvFlashOnTimeNumericSms.text = progressFlashOnTimeSMS
            }
        }
    }

    /**
     * Drag start and end need no handling, since every progress step is saved as it happens.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}

    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View) {
        when (view.id) {
            // Acts only when idle. It marks the settings test as running, swaps in the stop button
            // and clears idle before calling startFlashTest, which reads idle as false and so
            // starts the settings test.
            R.id.btn_settings_test_settings -> {
                if (idle) {
                    testingSettings = true
                    stopRequested = false
                    binding.btnStopTestSettings.visibility = View.VISIBLE
                    binding.btnSettingsTestSettings.visibility = View.INVISIBLE
                    idle = false
                    startFlashTest()
                }
            }
            // Raises the flag, swaps the buttons and makes both tests available again.
            R.id.btn_stop_test_settings -> {
                // startFlashTest also calls this branch directly to undo a start that finds no
                // camera or fails.
                stopRequested = true
                idle = true
                testingSettings = false
                binding.btnStopTestSettings.visibility = View.INVISIBLE
                binding.btnSettingsTestSettings.visibility = View.VISIBLE
            }
            R.id.btn_settings_test_sms -> {
                // Runs only when idle and no settings test is running, and idle stays true until
                // startFlashTest clears it. Unlike the settings test, it does not swap the
                // buttons.
                if (!testingSettings && idle) startFlashTest()
            }
        }
    }

    /**
     * Looks up a back-facing camera with a flash and starts one test thread. Camera errors are
     * printed, no test starts and the buttons go back as the stop button leaves them.
     */
    fun startFlashTest() {
        cameraManager =
            activity!!.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // Every camera is checked and the last match wins. With two back cameras that both
            // have a flash, the later id in cameraIdList is used.
            for (id in cameraManager.cameraIdList) {
                val characteristics = cameraManager.getCameraCharacteristics(id) // Check whether this camera faces back and has a flashlight
                // FLASH_INFO_AVAILABLE may be null, and the comparison with true treats null as no
                // flash.
                if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraMetadata.LENS_FACING_BACK && characteristics.get(
                        CameraCharacteristics.FLASH_INFO_AVAILABLE
                    ) == true
                ) {
                    cameraId = id
                }
            }
            // With no matching camera no test starts, as after the stop button.
            if (cameraId != null) {
                // idle is still set only when the SMS test button started this
                if (idle) {
                    idle = false
                    startSmsTest()
                } else startSettingsTest()
                // idle is true again when the SMS thread has ended or the stop button is tapped.
            } else onClick(binding.btnStopTestSettings)
        } catch (e: Exception) {
            // Any error from the camera lookup, such as a CameraAccessException from cameraIdList,
            // is printed and then undone through the stop branch.
            e.printStackTrace()
            onClick(binding.btnStopTestSettings)
        }
    }

    /**
     * Rereads the four settings-test values so the test uses what is stored. testThread is set
     * before start(), so the field already names the new thread when it begins running.
     */
    fun startSettingsTest() {
        flashing = false
        stopRequested = false
        flashCount = preferences.prefs.getInt("number_of_flashes", 5)
        flashDelay = preferences.prefs.getInt("flash_delay", 50)
        flashOnTime = preferences.prefs.getInt("flash_on_time", 30)
        flashOffTime = preferences.prefs.getInt("flash_off_time", 20)
        TorchStrobeThread(this).also { testThread = it }.start()
    }

    /**
     * Works like startSettingsTest for the SMS values, but rereads only three of them, not the
     * flash delay. idle has already been cleared by startFlashTest.
     */
    fun startSmsTest() {
        flashing = false
        stopRequested = false
        smsFlashCount = preferences.prefs.getInt("sms_number_of_flashes", 5)
        smsFlashOffTime = preferences.prefs.getInt("sms_flash_off_time", 20)
        smsFlashOnTime = preferences.prefs.getInt("sms_flash_on_time", 30)
        TorchPulseThread(this).also { testThread = it }.start()
    }

    /**
     * Raises the stop flag whenever the fragment leaves the foreground, while idle,
     * testingSettings and the button visibility keep their state.
     */
    override fun onPause() {
        super.onPause()
        stopRequested = true
    }

    /**
     * Pairs with the registration in onViewCreated, which runs again for each new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity!!.unregisterReceiver(batteryReceiver)
    }

    /**
     * Declared as an inner class so that onReceive can write batteryLevel and the battery label of
     * this fragment.
     */
    inner class BatteryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The level extra is shown as it arrives, with a percent sign, and 0 is used when the
            // extra is missing. For example, a level of 80 shows as "80%".
            batteryLevel = intent.getIntExtra("level", 0)
            val progressBattery1 = "$batteryLevel%"
            binding.tvCurrentBattery.text = progressBattery1
        }
    }
}
