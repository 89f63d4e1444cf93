/*
 * Builds and runs a settings screen with rows for flash on call, flash on SMS and power saving,
 * plus back, info and remove-ads buttons and a banner. createBinding inflates the layout and
 * checks each required view ID in a fixed order. It returns the binding only when every one is
 * present, and otherwise throws with the name of the first one missing. onCreate reads that
 * binding after super.onCreate, applies the top inset, copies six views into lateinit fields and
 * gives each a click listener built with this activity. setIButtonVisible also hides the
 * remove-ads icon when called with true and shows it with false, and leaving the screen by back
 * ends with a fade transition.
 */
package com.lorlefen.belterex.new_activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import com.lorlefen.belterex.R
import app.ui.listeners.AdvanceSettingsRemoveAdsClickListener
import app.ui.listeners.AppSwitchOrPowerSavingClickListener
import app.ui.listeners.BackgroundLocationOrBackClickListener
import app.ui.listeners.GeneralOrCallSettingsClickListener
import app.ui.listeners.InfoButtonClickListener
import app.ui.listeners.ModeOrSmsSettingsClickListener
import com.google.android.material.imageview.ShapeableImageView
import com.telriro.ads.banner.PhShimmerBannerAdView
import databinding.ActivityAdvanceSettingsBinding
import app.net.NetUtils as ViewFinder

/**
 * The binding type argument fixes what the inherited binding property holds, and createBinding
 * must return an instance of that same class.
 */
class AdvanceSettingsActivity : BaseActivity<ActivityAdvanceSettingsBinding>() {

    /**
     * These six fields are assigned only in onCreate, so reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ivBackArrow: ShapeableImageView
    lateinit var ivIButton: ShapeableImageView
    lateinit var ivRemoveAds: ShapeableImageView
    lateinit var clFlashOnCallContainer: ConstraintLayout
    lateinit var clFlashOnSmsContainer: ConstraintLayout
    lateinit var clPowerSavingContainer: ConstraintLayout

    /**
     * The string is a literal matching the binding class's simple name, so renaming that class
     * does not update it.
     */
    override fun getBindingName(): String {
        return "ActivityAdvanceSettingsBinding"
    }

    // Inflates the layout and binds its views, failing on the first required view that is missing.
    override fun createBinding(): ViewBinding {
        // The layout is inflated with a null parent and attachToRoot false, so the root is not
        // attached to anything here and its layout_ attributes have no parent to build
        // LayoutParams from.
        val view = layoutInflater.inflate(R.layout.activity_advance_settings, null, false)
        // missingId is set to each ID just before that ID is looked up, so whenever the chain
        // falls through it holds the first view not found. For example, if the banner and the call
        // container are found but the SMS container is null, the throw below names
        // cl_flash_on_sms_container.
        var missingId = R.id.banner
        // The banner is only checked for presence; its reference is not kept or passed to the
        // binding.
        if (ViewFinder.findChildViewById<PhShimmerBannerAdView>(R.id.banner, view) != null) {
            missingId = R.id.cl_flash_on_call_container
            val clFlashOnCall = ViewFinder.findChildViewById<ConstraintLayout>(R.id.cl_flash_on_call_container, view)
            if (clFlashOnCall != null) {
                missingId = R.id.cl_flash_on_sms_container
                val clFlashOnSms = ViewFinder.findChildViewById<ConstraintLayout>(R.id.cl_flash_on_sms_container, view)
                if (clFlashOnSms != null) {
                    missingId = R.id.cl_power_saving_container
                    val clPowerSaving = ViewFinder.findChildViewById<ConstraintLayout>(R.id.cl_power_saving_container, view)
                    if (clPowerSaving != null) {
                        missingId = R.id.insetTop
                        val insetTop = ViewFinder.findChildViewById<View>(R.id.insetTop, view)
                        if (insetTop != null) {
                            missingId = R.id.iv_back_arrow
                            val backArrow = ViewFinder.findChildViewById<ShapeableImageView>(R.id.iv_back_arrow, view)
                            if (backArrow != null) {
                                missingId = R.id.iv_flash_on_call_switch
                                // The three switch icons, the scroll view and the four text views
                                // are likewise only checked for presence and are not passed to the
                                // binding.
                                if (ViewFinder.findChildViewById<ShapeableImageView>(R.id.iv_flash_on_call_switch, view) != null) {
                                    missingId = R.id.iv_flash_on_sms_switch
                                    if (ViewFinder.findChildViewById<ShapeableImageView>(R.id.iv_flash_on_sms_switch, view) != null) {
                                        missingId = R.id.iv_i_button
                                        val iButton = ViewFinder.findChildViewById<ShapeableImageView>(R.id.iv_i_button, view)
                                        if (iButton != null) {
                                            missingId = R.id.iv_power_saving_switch
                                            if (ViewFinder.findChildViewById<ShapeableImageView>(R.id.iv_power_saving_switch, view) != null) {
                                                missingId = R.id.iv_remove_ads
                                                val removeAds = ViewFinder.findChildViewById<ShapeableImageView>(R.id.iv_remove_ads, view)
                                                if (removeAds != null) {
                                                    missingId = R.id.sv_container
                                                    if (ViewFinder.findChildViewById<ScrollView>(R.id.sv_container, view) != null) {
                                                        missingId = R.id.tv_flash_on_call
                                                        if (ViewFinder.findChildViewById<TextView>(R.id.tv_flash_on_call, view) != null) {
                                                            missingId = R.id.tv_flash_on_sms
                                                            if (ViewFinder.findChildViewById<TextView>(R.id.tv_flash_on_sms, view) != null) {
                                                                missingId = R.id.tv_power_saving
                                                                if (ViewFinder.findChildViewById<TextView>(R.id.tv_power_saving, view) != null) {
                                                                    missingId = R.id.tv_title
                                                                    if (ViewFinder.findChildViewById<TextView>(R.id.tv_title, view) != null) {
                                                                        missingId = R.id.view
                                                                        val divider = ViewFinder.findChildViewById<View>(R.id.view, view)
                                                                        if (divider != null) {
                                                                            // The arguments are positional and must follow the
                                                                            // binding constructor's parameter order. The cast
                                                                            // throws ClassCastException if the layout's root is
                                                                            // not a ConstraintLayout.
                                                                            return ActivityAdvanceSettingsBinding(
                                                                                view as ConstraintLayout,
                                                                                clFlashOnCall, clFlashOnSms, clPowerSaving, insetTop, backArrow,
                                                                                iButton, removeAds, divider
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
                }
            }
        }
        // With the default ID the message reads like "Missing required view with ID:
        // com.lorlefen.belterex:id/banner".
        val resourceName = view.resources.getResourceName(missingId)
        // This is reached only when some lookup returned null, so the activity cannot get a partly
        // built binding.
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The call comes right after super.onBackPressed, so the fade pair replaces the default
        // animation for the transition that super starts.
        overridePendingTransition(R.anim.mainfadein, R.anim.mainfadeout)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // android.R.id.content is the platform frame that holds the activity's content view. It
        // goes with the binding's insetTop view to the inherited applyTopInset.
        val mainContainer: ViewGroup = findViewById(android.R.id.content)
        applyTopInset(mainContainer, binding.insetTop)

        // The fields are copied from the binding for the listeners below.
        ivBackArrow = binding.ivBackArrow
        // Each field is assigned before its listener is attached below, and this order must hold
        // because the listener calls read these fields.
        ivIButton = binding.ivIButton
        ivRemoveAds = binding.ivRemoveAds
        clFlashOnCallContainer = binding.clFlashOnCallContainer
        clFlashOnSmsContainer = binding.clFlashOnSmsContainer
        clPowerSavingContainer = binding.clPowerSavingContainer

        ivBackArrow.setOnClickListener(BackgroundLocationOrBackClickListener(this, 2))

        ivRemoveAds.setOnClickListener(AdvanceSettingsRemoveAdsClickListener(this, 2))

        ivIButton.setOnClickListener(InfoButtonClickListener(this, 2))

        clFlashOnCallContainer.setOnClickListener(GeneralOrCallSettingsClickListener(this, 3))

        clFlashOnSmsContainer.setOnClickListener(ModeOrSmsSettingsClickListener(this, 4))

        clPowerSavingContainer.setOnClickListener(AppSwitchOrPowerSavingClickListener(this, 4))

    }

    override fun setIButtonVisible(visible: Boolean) {
        super.setIButtonVisible(visible)
        // The remove-ads icon always takes the opposite state to the argument. With visible true
        // it becomes GONE and takes no layout space; with false it becomes VISIBLE. The change
        // runs after the base implementation, whatever that does.
        binding.ivRemoveAds.visibility = if (visible) View.GONE else View.VISIBLE
    }

}

/** NetUtils.findChildViewById, with the result typed as the lookups above ask. */
@Suppress("UNCHECKED_CAST")
private fun <T : View> ViewFinder.findChildViewById(id: Int, view: View?): T? = findChildViewById(id, view) as T?
