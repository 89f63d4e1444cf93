/*
 * Shows a battery-threshold setting: a seek bar whose value is saved under "battery_level" as it
 * moves, beside a live reading of the current battery level. onCreate restores the saved
 * threshold, attaches the seek bar listener and then registers the battery receiver. onDestroy
 * unregisters that receiver, and releasing the seek bar thumb calls onHappyMoment.
 */
package com.lorlefen.belterex.new_activities

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import base.BaseActivity
import com.lorlefen.belterex.R
import com.lorlefen.belterex.databinding.ActivityPowerSettingBinding
import app.permissions.onHappyMoment

class PowerSettingActivity : BaseActivity<ActivityPowerSettingBinding>(), SeekBar.OnSeekBarChangeListener {

    companion object {
        /**
         * Shown when a broadcast has no "level" extra, so the reading becomes "0%".
         */
        private const val defaultLevel = 0
    }

    override fun getBindingClassName(): String {
        return "ActivityPowerSettingBinding"
    }

    // Inflates the layout and binds every required child, failing on the first one that is missing
    override fun createBinding(): ActivityPowerSettingBinding {
        viewBinding = ActivityPowerSettingBinding.inflate(layoutInflater)
        return viewBinding
    }

    /**
     * Assigned in onCreate before registration; onDestroy relies on it being set.
     */
    lateinit var batteryReceiver: BatteryReceiver

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.mainfadein, R.anim.mainfadeout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyInsets(findViewById(android.R.id.content), viewBinding.insetTop)
        viewBinding.ivBackArrow.setOnClickListener { onBackPressed() }
        batteryReceiver = BatteryReceiver()
        // With nothing saved the bar starts at 20, and the label below then reads "20%".
        viewBinding.seekBarBatteryThreshold.progress =
            prefs().getInt("battery_level", 20)

        viewBinding.tvBatteryThresholdNumeric.text =
            """${viewBinding.seekBarBatteryThreshold.progress}%"""

        // Attached after the saved progress is restored, so the restore does not call
        // onProgressChanged and save the value again.
        viewBinding.seekBarBatteryThreshold.setOnSeekBarChangeListener(this)

        try {
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
            // state at once and fills tvCurrentBattery without waiting for a change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ContextCompat.registerReceiver(
                    this,
                    batteryReceiver,
                    IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                    ContextCompat.RECEIVER_EXPORTED
                )
            } else {
                registerReceiver(
                    batteryReceiver,
                    IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                )
            }
        } catch (e: Exception) {
            // A failed registration is only logged, and the screen stays usable without a live
            // reading.
            Log.e("batteryReceiver", e.message!!)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(batteryReceiver)
    }

    /**
     * Declared inner so onReceive can reach the activity's viewBinding.
     */
    inner class BatteryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The raw "level" extra is shown with a "%" appended and is not divided by any scale.
            viewBinding.tvCurrentBattery.text = "${intent.getIntExtra("level", defaultLevel)}%"
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (seekBar.id) {
            R.id.seek_bar_battery_threshold -> {
                // Saves on every change, including programmatic ones, because fromUser is not
                // checked.
                prefs().save("battery_level", seekBar.progress)
                viewBinding.tvBatteryThresholdNumeric.text = """${seekBar.progress}%"""
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        onHappyMoment(this)
    }
}
