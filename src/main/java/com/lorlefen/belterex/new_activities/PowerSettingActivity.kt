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
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import base.BaseActivity
import app.net.NetUtils as ViewFinder
import com.lorlefen.belterex.R
import com.google.android.material.imageview.ShapeableImageView
import com.telriro.ads.banner.PhShimmerBannerAdView
import databinding.ActivityPowerSettingBinding
import app.permissions.onHappyMoment

class PowerSettingActivity : BaseActivity<ActivityPowerSettingBinding>(), SeekBar.OnSeekBarChangeListener {

    companion object {
        private const val defaultLevel = 0
    }

    override fun getBindingClassName(): String {
        return "ActivityPowerSettingBinding"
    }

    // Inflates the layout and binds every required child, failing on the first one that is missing
    override fun createBinding(): ActivityPowerSettingBinding {
        val view = layoutInflater.inflate(R.layout.activity_power_setting, null, false)
        // id always holds the view being looked up, so an early return@run leaves it naming the
        // missing view for the exception below.
        var id = R.id.cl_battery_threshold_container
        run {
            // Views that are only checked for presence are still required: a missing one stops
            // binding even though it is not passed to the binding.
            if ((ViewFinder.findChildViewById(id, view) as ConstraintLayout?) == null) return@run
            id = R.id.fl_native
            if ((ViewFinder.findChildViewById(id, view) as PhShimmerBannerAdView?) == null) return@run
            id = R.id.insetTop
            val insetTop = ViewFinder.findChildViewById(id, view) ?: return@run
            id = R.id.iv_back_arrow
            val ivBackArrow = ViewFinder.findChildViewById(id, view) as ShapeableImageView? ?: return@run
            id = R.id.seek_bar_battery_threshold
            val seekBarBatteryThreshold = ViewFinder.findChildViewById(id, view) as SeekBar? ?: return@run
            id = R.id.tv_battery
            if ((ViewFinder.findChildViewById(id, view) as TextView?) == null) return@run
            id = R.id.tv_battery_threshold
            if ((ViewFinder.findChildViewById(id, view) as TextView?) == null) return@run
            id = R.id.tv_battery_threshold_numeric
            val tvBatteryThresholdNumeric = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tv_current_battery
            val tvCurrentBattery = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tv_title
            if ((ViewFinder.findChildViewById(id, view) as TextView?) == null) return@run
            viewBinding = ActivityPowerSettingBinding(
                view as ConstraintLayout,
                insetTop,
                ivBackArrow,
                seekBarBatteryThreshold,
                tvBatteryThresholdNumeric,
                tvCurrentBattery
            )
            return viewBinding
        }
        // Reached only when a lookup returned null; id names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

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
        // Restored before the listener is attached below, so this does not write the value back to
        // prefs; 20 is used when nothing is stored.
        viewBinding.seekBarBatteryThreshold.progress =
            prefs().getInt("battery_level", 20)

        // A progress of 20 shows as "20%".
        viewBinding.tvBatteryThresholdNumeric.text =
            """${viewBinding.seekBarBatteryThreshold.progress}%"""

        viewBinding.seekBarBatteryThreshold.setOnSeekBarChangeListener(this)

        try {
            // From API 31 the receiver is registered through ContextCompat with RECEIVER_EXPORTED;
            // older versions take no flag. Failures are logged, not rethrown.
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
            Log.e("batteryReceiver", e.message!!)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(batteryReceiver)
    }

    inner class BatteryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing "level" extra yields defaultLevel, which is 0.
            viewBinding.tvCurrentBattery.text = "${intent.getIntExtra("level", defaultLevel)}%"
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only the threshold bar is handled. It saves on every change, whether from the user or
        // set in code, since fromUser is not checked.
        when (seekBar.id) {
            R.id.seek_bar_battery_threshold -> {
                prefs().save("battery_level", seekBar.progress)
                viewBinding.tvBatteryThresholdNumeric.text = """${seekBar.progress}%"""
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Called once per drag, when the thumb is released, not on every progress step.
        onHappyMoment(this)
    }
}
