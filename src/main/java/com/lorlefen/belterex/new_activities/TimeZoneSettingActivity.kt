/*
 * Shows the quiet-hours settings: a switch image that reflects the stored "timer_enabled" flag,
 * and start and end times read from preferences as hour and minute pairs. createBinding inflates
 * the layout and checks each required view in a fixed order before building the binding. onCreate
 * reads the preferences, turns each pair into text through formatTime, and then attaches listeners
 * to the switch image, the two time containers and the back button. The stored values are only
 * read here, never written.
 */
package com.lorlefen.belterex.new_activities

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseActivity
import com.lorlefen.belterex.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.imageview.ShapeableImageView
import app.ui.listeners.SettingsActionClickListener
import com.telriro.ads.banner.PhShimmerBannerAdView
import app.ui.listeners.QuietHoursSwitchClickListener
import app.databinding.TimeZoneSettingBinding
import app.ui.listeners.EndTimeClickListener
import app.ui.listeners.EndTimeSetListener
import app.ui.listeners.OptionClickListener
import app.ui.listeners.StartTimeSetListener
import androidx.viewbinding.ViewBinding
import app.net.NetUtils as ViewFinder

class TimeZoneSettingActivity : BaseActivity<TimeZoneSettingBinding>() {
    /**
     * Both controllers are built when the activity object is constructed, before onCreate, and
     * each receives the activity itself.
     */
    val startTimeController = StartTimeSetListener(this)
    val stopTimeController = EndTimeSetListener(this)

    override fun screenName(): String {
        return "TimeZoneSettingActivity"
    }

    // Binds the layout's views; fails with the id of the first required view that is missing.
    override fun createBinding(): ViewBinding {
        // The layout is inflated with no parent. Its root must be a ConstraintLayout, because the
        // root is cast to one when the binding is built.
        val view: View = layoutInflater.inflate(R.layout.activity_time_zone_setting, null, false)
        // id always holds the view currently being looked up, so the exception at the end names
        // the first view that is missing. For example, if banner and cl_start_container exist but
        // cl_stop_container does not, id is cl_stop_container when the lookup stops.
        var id = R.id.banner
        // The banner, iv_end, iv_start, toolbar, toolbar_title, tv_start_time and tv_stop_time are
        // required to exist but are not passed into the binding.
        if (ViewFinder.find(R.id.banner, view) as PhShimmerBannerAdView? != null) {
            id = R.id.cl_start_container
            val clStartContainer = ViewFinder.find(R.id.cl_start_container, view) as ConstraintLayout?
            if (clStartContainer != null) {
                id = R.id.cl_stop_container
                val clStopContainer = ViewFinder.find(R.id.cl_stop_container, view) as ConstraintLayout?
                if (clStopContainer != null) {
                    id = R.id.insetTop
                    val insetTop = ViewFinder.find(R.id.insetTop, view)
                    if (insetTop != null) {
                        id = R.id.iv_back
                        val ivBack = ViewFinder.find(R.id.iv_back, view) as ShapeableImageView?
                        if (ivBack != null) {
                            id = R.id.iv_end
                            if (ViewFinder.find(R.id.iv_end, view) as ShapeableImageView? != null) {
                                id = R.id.iv_flash_alert_switch
                                val ivFlashAlertSwitch =
                                    ViewFinder.find(R.id.iv_flash_alert_switch, view) as ShapeableImageView?
                                if (ivFlashAlertSwitch != null) {
                                    id = R.id.iv_start
                                    if (ViewFinder.find(R.id.iv_start, view) as ShapeableImageView? != null) {
                                        id = R.id.toolbar
                                        if (ViewFinder.find(R.id.toolbar, view) as MaterialToolbar? != null) {
                                            id = R.id.toolbar_title
                                            if (ViewFinder.find(R.id.toolbar_title, view) as TextView? != null) {
                                                id = R.id.tv_start_time
                                                if (ViewFinder.find(R.id.tv_start_time, view) as TextView? != null) {
                                                    id = R.id.tv_start_time_value
                                                    val tvStartTimeValue =
                                                        ViewFinder.find(R.id.tv_start_time_value, view) as TextView?
                                                    if (tvStartTimeValue != null) {
                                                        id = R.id.tv_stop_time
                                                        if (ViewFinder.find(R.id.tv_stop_time, view) as TextView? != null) {
                                                            id = R.id.tv_stop_time_value
                                                            val tvStopTimeValue =
                                                                ViewFinder.find(R.id.tv_stop_time_value, view) as TextView?
                                                            if (tvStopTimeValue != null) {
                                                                // Only eight views reach the binding. If the root is
                                                                // not a ConstraintLayout, the cast throws
                                                                // ClassCastException instead of the exception below.
                                                                return TimeZoneSettingBinding(
                                                                    view as ConstraintLayout,
                                                                    clStartContainer,
                                                                    clStopContainer,
                                                                    insetTop,
                                                                    ivBack,
                                                                    ivFlashAlertSwitch,
                                                                    tvStartTimeValue,
                                                                    tvStopTimeValue
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full name in the form package:id/entry, so the message shows
        // which view is missing rather than a bare integer.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyWindowInsets(
            this.findViewById(android.R.id.content),
            binding.insetTop
        )
        val imageView: ShapeableImageView = binding.ivFlashAlertSwitch
        // If the key is absent, the timer counts as off and the switch_off image is shown.
        val timerEnabled = prefs.getBoolean("timer_enabled", false)
        if (timerEnabled) {
            imageView.setImageResource(R.drawable.switch_on)
        } else {
            imageView.setImageResource(R.drawable.switch_off)
        }

        val tvStartTimeValue: android.widget.TextView = binding.tvStartTimeValue
        // If the keys are absent, the start time defaults to 06:00 and the end time to 12:00. For
        // example, stored values of 7 and 5 display as "07:05".
        var startTime = formatTime(
            prefs.getInt("start_time_hrs", 6),
            prefs.getInt("start_time_min", 0),
        )
        tvStartTimeValue.text = startTime
        val tvStopTimeValue: android.widget.TextView = binding.tvStopTimeValue
        // The same variable is reused to hold the formatted end time.
        startTime = formatTime(
            prefs.getInt("end_time_hrs", 12),
            prefs.getInt("end_time_min", 0),
        )
        tvStopTimeValue.text = startTime
        imageView.setOnClickListener(QuietHoursSwitchClickListener(2, this, imageView))
        binding.clStopContainer.setOnClickListener(EndTimeClickListener(this, 3))
        binding.clStartContainer.setOnClickListener(OptionClickListener(this, 2))
        binding.ivBack.setOnClickListener(SettingsActionClickListener(this, 4))
    }

    companion object {
        private const val defaultIndex = 0
        @JvmStatic
        fun formatTime(hour: Int, minute: Int): String {
            return java.lang.String.format("%02d:%02d", *arrayOf<Any>(hour, minute))
        }
    }
}

/** The lookups above under this name are NetUtils.findChildViewById. */
private fun ViewFinder.find(id: Int, view: View?): View? = findChildViewById(id, view)
