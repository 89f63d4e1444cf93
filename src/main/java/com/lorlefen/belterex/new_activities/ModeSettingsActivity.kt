/*
 * Shows three on/off switches for sound, vibrate and silent modes, each backed by a boolean
 * preference, plus back, info and remove-ads buttons. inflateBinding inflates the layout, checks
 * that every expected child exists and passes the views the screen uses to ImageTileBinding.
 * onCreate then reads those views back from the binding, draws each switch from its stored value
 * and wires up the clicks. Each switch handler flips only its own key and redraws only its own
 * icon.
 */
package com.lorlefen.belterex.new_activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.permissions.showOffering
import app.ui.listeners.ActionClickListener
import base.BaseActivity
import com.lorlefen.belterex.R
import com.lorlefen.belterex.utils.PrefsUtils
import com.google.android.material.imageview.ShapeableImageView
import com.telriro.ads.banner.PhShimmerBannerAdView
import app.databinding.ImageTileBinding
import app.net.NetUtils as ViewLookup

class ModeSettingsActivity : BaseActivity<ImageTileBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }
    /**
     * Assigned from the binding in onCreate; reading any of these before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ivBackArrow: ShapeableImageView
    private lateinit var ivIButton: ShapeableImageView
    private lateinit var ivRemoveAds: ShapeableImageView

    private lateinit var ivSoundSwitch: ShapeableImageView
    private lateinit var ivVibrateSwitch: ShapeableImageView
    private lateinit var ivSilentSwitch: ShapeableImageView

    override val logTag: String
        get() = "ActivityModeSettingsBinding"

    override fun inflateBinding(): ImageTileBinding {
        // Inflated with no parent and attachToRoot false, so the root's layout_* attributes are
        // not applied; the root must be a ConstraintLayout or the cast in the return fails.
        val rootView = layoutInflater.inflate(R.layout.activity_mode_settings, null, false)

        // Every required child must exist; the first missing one is reported by its resource name
        fun missing(id: Int): Nothing {
            // Returns Nothing, so each `?: missing(...)` below types its lookup as non-null;
            // getResourceName gives the full package:type/name form.
            val resourceName = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // Lookups without a val only confirm that the view exists and are not kept. They run in
        // this order, so the first absent id in the list is the one reported.
        ViewLookup.findChildViewById<PhShimmerBannerAdView>(R.id.banner, rootView) ?: missing(R.id.banner)
        ViewLookup.findChildViewById<ConstraintLayout>(R.id.cl_silent_container, rootView)
            ?: missing(R.id.cl_silent_container)
        ViewLookup.findChildViewById<ConstraintLayout>(R.id.cl_sound_container, rootView)
            ?: missing(R.id.cl_sound_container)
        ViewLookup.findChildViewById<ConstraintLayout>(R.id.cl_vibrate_container, rootView)
            ?: missing(R.id.cl_vibrate_container)
        val insetTop = ViewLookup.findChildViewById<View>(R.id.insetTop, rootView) ?: missing(R.id.insetTop)
        val backArrow = ViewLookup.findChildViewById<ShapeableImageView>(R.id.iv_back_arrow, rootView)
            ?: missing(R.id.iv_back_arrow)
        val iButton = ViewLookup.findChildViewById<ShapeableImageView>(R.id.iv_i_button, rootView)
            ?: missing(R.id.iv_i_button)
        val removeAds = ViewLookup.findChildViewById<ShapeableImageView>(R.id.iv_remove_ads, rootView)
            ?: missing(R.id.iv_remove_ads)
        ViewLookup.findChildViewById<ShapeableImageView>(R.id.iv_silent_icon, rootView)
            ?: missing(R.id.iv_silent_icon)
        val silentSwitch = ViewLookup.findChildViewById<ShapeableImageView>(R.id.iv_silent_switch, rootView)
            ?: missing(R.id.iv_silent_switch)
        ViewLookup.findChildViewById<ShapeableImageView>(R.id.iv_sound_icon, rootView)
            ?: missing(R.id.iv_sound_icon)
        val soundSwitch = ViewLookup.findChildViewById<ShapeableImageView>(R.id.iv_sound_switch, rootView)
            ?: missing(R.id.iv_sound_switch)
        ViewLookup.findChildViewById<ShapeableImageView>(R.id.iv_vibrate_icon, rootView)
            ?: missing(R.id.iv_vibrate_icon)
        val vibrateSwitch = ViewLookup.findChildViewById<ShapeableImageView>(R.id.iv_vibrate_switch, rootView)
            ?: missing(R.id.iv_vibrate_switch)
        ViewLookup.findChildViewById<ScrollView>(R.id.sv_container, rootView) ?: missing(R.id.sv_container)
        ViewLookup.findChildViewById<TextView>(R.id.tv_silent_alert, rootView) ?: missing(R.id.tv_silent_alert)
        ViewLookup.findChildViewById<TextView>(R.id.tv_sound_alert, rootView) ?: missing(R.id.tv_sound_alert)
        ViewLookup.findChildViewById<TextView>(R.id.tv_title, rootView) ?: missing(R.id.tv_title)
        ViewLookup.findChildViewById<TextView>(R.id.tv_vibrate_alert, rootView) ?: missing(R.id.tv_vibrate_alert)
        val view = ViewLookup.findChildViewById<View>(R.id.view, rootView) ?: missing(R.id.view)

        // onCreate reads imageOne to imageSix as back arrow, info, remove ads, silent, sound and
        // vibrate, the order these views are passed here.
        return ImageTileBinding(
            rootView as ConstraintLayout, insetTop,
            backArrow, iButton, removeAds, silentSwitch, soundSwitch,
            vibrateSwitch, view
        )
    }

    override fun onPremiumChanged(isPremium: Boolean) {
        super.onPremiumChanged(isPremium)
        val binding = binding
        // The remove-ads icon shows only for non-premium users.
        binding.imageThree.isVisible = !isPremium
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Requested after super, so this fade replaces the default close animation of the
        // finishing activity.
        overridePendingTransition(R.anim.mainfadein, R.anim.mainfadeout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(findViewById(android.R.id.content), binding.divider)

        ivBackArrow = binding.imageOne
        ivIButton = binding.imageTwo
        ivRemoveAds = binding.imageThree

        ivSoundSwitch = binding.imageFive
        ivVibrateSwitch = binding.imageSix
        ivSilentSwitch = binding.imageFour


        // Defaults differ: normal_mode is true and the other two are false, so with nothing stored
        // only the sound switch starts on.
        if (prefs.getBoolean("normal_mode", true)
        ) {
            ivSoundSwitch.setImageResource(R.drawable.switch_on)
        } else {
            ivSoundSwitch.setImageResource(R.drawable.switch_off)
        }

        if (prefs.getBoolean("vibrate_mode", false)
        ) {
            ivVibrateSwitch.setImageResource(R.drawable.switch_on)
        } else {
            ivVibrateSwitch.setImageResource(R.drawable.switch_off)
        }

        if (prefs.getBoolean("silent_mode", false)
        ) {
            ivSilentSwitch.setImageResource(R.drawable.switch_on)
        } else {
            ivSilentSwitch.setImageResource(R.drawable.switch_off)
        }

        ivBackArrow.setOnClickListener {
            // Goes through onBackPressed so the back icon gets the same fade as system back.
            onBackPressed()
        }

        ivRemoveAds.setOnClickListener {
            // Passes a fixed key to showOffering, then asks for the same fade as the back path.
            showOffering(this, "mode_settings_remove_ads")
            overridePendingTransition(R.anim.mainfadein, R.anim.mainfadeout)
        }

        ivIButton.setOnClickListener(ActionClickListener(this, 1))

        ivSoundSwitch.setOnClickListener {
            // Uses the same default as the initial draw. On a fresh install the stored value is
            // absent, so this reads true, enabled becomes false, false is stored and switch_off is
            // shown.
            val enabled = !prefs.getBoolean("normal_mode", true)
            prefs.putBoolean("normal_mode", enabled)
            ivSoundSwitch.setImageResource(if (enabled) R.drawable.switch_on else R.drawable.switch_off)
        }

        ivVibrateSwitch.setOnClickListener {
            // Default false here, so the first tap turns vibrate on; normal_mode and silent_mode
            // are left as they are.
            val enabled = !prefs.getBoolean("vibrate_mode", false)
            prefs.putBoolean("vibrate_mode", enabled)
            ivVibrateSwitch.setImageResource(if (enabled) R.drawable.switch_on else R.drawable.switch_off)
        }

        ivSilentSwitch.setOnClickListener {
            // Same toggle; no handler clears the other keys, so silent can be on together with
            // sound and vibrate.
            val enabled = !prefs.getBoolean("silent_mode", false)
            prefs.putBoolean("silent_mode", enabled)
            ivSilentSwitch.setImageResource(if (enabled) R.drawable.switch_on else R.drawable.switch_off)
        }
    }

}

/** NetUtils.findChildViewById, with the result typed as the lookups above ask. */
@Suppress("UNCHECKED_CAST")
private fun <T : View> ViewLookup.findChildViewById(id: Int, view: View?): T? = findChildViewById(id, view) as T?
