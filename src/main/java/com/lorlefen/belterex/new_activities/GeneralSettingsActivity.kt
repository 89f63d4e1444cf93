/*
 * A settings screen with three flash-alert switches, for calls, SMS and notifications from other
 * apps, each stored as a boolean in prefs and shown as a switch_on or switch_off image, plus back,
 * app-details and remove-ads buttons. inflateBinding looks up every required view and wraps them
 * in an ImageGridBinding, and onCreate casts the binding to that type, copies its views into the
 * lateinit fields and sets up the click handlers. The SMS switch needs this app's accessibility
 * service and the notification switch needs notification-listener access. Without them, a dialog
 * sends the user to system settings with request code 0 or 2, and onActivityResult checks again
 * and updates the flag and its image.
 */
package com.lorlefen.belterex.new_activities

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.provider.Settings.SettingNotFoundException
import android.text.TextUtils.SimpleStringSplitter
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.permissions.showOffering
import base.BaseActivity
import com.lorlefen.belterex.OtherAppsActivity
import com.lorlefen.belterex.R
import com.google.android.material.imageview.ShapeableImageView
import com.telriro.ads.banner.PhShimmerBannerAdView
import app.databinding.ImageGridBinding
import timber.log.Timber

class GeneralSettingsActivity : BaseActivity<ViewBinding>() {

    private val tag = "Settings"
    /**
     * These view fields are assigned only in onCreate; click handlers and onActivityResult read
     * them, so touching them before onCreate runs throws UninitializedPropertyAccessException.
     */
    lateinit var ivBackArrow : ShapeableImageView
    lateinit var ivIButton : ShapeableImageView
    lateinit var ivRemoveAdsButton : ShapeableImageView
    lateinit var ivFlashOnCall : ShapeableImageView
    lateinit var ivFlashOnSms : ShapeableImageView
    lateinit var ivFlashOnNotification : ShapeableImageView
    lateinit var clFlashOnNotification : ConstraintLayout

    override fun bindingName(): String = "ActivityGeneralSettingsBinding"

    // Binds the inflated layout; fails naming the first required view that is missing
    override fun inflateBinding(): ViewBinding {
        // Inflated with no parent and not attached; the root is cast to ConstraintLayout when the
        // binding is built.
        val view = layoutInflater.inflate(R.layout.activity_general_settings, null, false)
        // id is overwritten before each lookup, so on an early exit it still holds the id that
        // failed. For example, if iv_i_button is absent, id is R.id.iv_i_button and the exception
        // names that view.
        var id = R.id.banner
        // Each return@run leaves the block at the first missing view; only the return inside the
        // block, reached when every lookup succeeds, exits the method without throwing.
        run {
            // Views tested with == null are only checked for presence and are not passed to the
            // binding.
            if (ViewBindings.findChildViewById<PhShimmerBannerAdView>(view, id) == null) return@run
            id = R.id.cl_flash_alert_container
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@run
            id = R.id.cl_message_container
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@run
            id = R.id.cl_notification_container
            val clNotificationContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.insetTop
            val insetTop = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.iv_back_arrow
            val backArrow = ViewBindings.findChildViewById<ShapeableImageView>(view, id) ?: return@run
            id = R.id.iv_call_icon
            if (ViewBindings.findChildViewById<ShapeableImageView>(view, id) == null) return@run
            id = R.id.iv_flash_alert_switch
            val ivFlashAlertSwitch = ViewBindings.findChildViewById<ShapeableImageView>(view, id) ?: return@run
            id = R.id.iv_i_button
            val iButton = ViewBindings.findChildViewById<ShapeableImageView>(view, id) ?: return@run
            id = R.id.iv_message_icon
            if (ViewBindings.findChildViewById<ShapeableImageView>(view, id) == null) return@run
            id = R.id.iv_message_switch
            val ivMessageSwitch = ViewBindings.findChildViewById<ShapeableImageView>(view, id) ?: return@run
            id = R.id.iv_notification_icon
            if (ViewBindings.findChildViewById<ShapeableImageView>(view, id) == null) return@run
            id = R.id.iv_notification_switch
            val ivNotificationSwitch = ViewBindings.findChildViewById<ShapeableImageView>(view, id) ?: return@run
            id = R.id.iv_remove_ads
            val ivRemoveAds = ViewBindings.findChildViewById<ShapeableImageView>(view, id) ?: return@run
            id = R.id.sv_container
            if (ViewBindings.findChildViewById<ScrollView>(view, id) == null) return@run
            id = R.id.tv_flash_alert
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@run
            id = R.id.tv_message_alert
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@run
            id = R.id.tv_notification_alert
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@run
            id = R.id.tv_notification_alert_application
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@run
            id = R.id.tv_title
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@run
            id = R.id.view
            val divider = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // The constructor takes the root and nine views in a fixed order; onCreate reads them
            // back by the binding's field names, so that order must stay in step with onCreate.
            return ImageGridBinding(
                view as ConstraintLayout,
                clNotificationContainer, insetTop, backArrow, ivFlashAlertSwitch, iButton,
                ivMessageSwitch, ivNotificationSwitch, ivRemoveAds, divider
            )
        }
        // getResourceName gives the full "package:type/entry" name, so the message identifies the
        // missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if binding is not the ImageGridBinding built above.
        with(binding as ImageGridBinding) {
            // The binding's fields follow the constructor order in inflateBinding: imageOne is the
            // back arrow, divider the insetTop view, content the notification row.
            this@GeneralSettingsActivity.ivBackArrow = imageOne
            applyInsets(findViewById<ViewGroup>(android.R.id.content), divider)
            this@GeneralSettingsActivity.ivIButton = imageThree
            ivRemoveAdsButton = imageSix
            ivFlashOnCall = imageTwo
            ivFlashOnSms = imageFour
            ivFlashOnNotification = imageFive
            clFlashOnNotification = content

            // Defaults are call on, SMS off and other apps off. The click handlers repeat the same
            // defaults, so a default changed here must also be changed there or the switch will
            // show one state and flip from another.
            if(prefs.getBoolean("flash_on_call", true)) {
                ivFlashOnCall.setImageResource(R.drawable.switch_on)
            } else {
                ivFlashOnCall.setImageResource(R.drawable.switch_off)
            }

            if(prefs.getBoolean("flash_on_sms", false)) {
                ivFlashOnSms.setImageResource(R.drawable.switch_on)
            } else {
                ivFlashOnSms.setImageResource(R.drawable.switch_off)
            }

            if(prefs.getBoolean("flash_other_apps", false)) {
                ivFlashOnNotification.setImageResource(R.drawable.switch_on)
            } else {
                ivFlashOnNotification.setImageResource(R.drawable.switch_off)
            }

            this@GeneralSettingsActivity.ivBackArrow.setOnClickListener {
                onBackPressed()
            }

            ivRemoveAdsButton.setOnClickListener {
                showOffering(this@GeneralSettingsActivity, "general_settings_remove_ads")
            }

            this@GeneralSettingsActivity.ivIButton.setOnClickListener {
                // A "package" URI with this app's package name makes the app-details settings page
                // open for this app; the transition animation is applied right after
                // startActivity.
                val uri = Uri.fromParts("package", packageName, null)
                val openAppDetailsIntent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = uri
                }
                startActivity(openAppDetailsIntent)
                overridePendingTransition(R.anim.nexttonext, R.anim.nexttoprevious)
            }

            // The call flag needs no permission, so each tap simply flips the stored value and the
            // image together.
            ivFlashOnCall.setOnClickListener {
                if(prefs.getBoolean("flash_on_call", true)) {
                    prefs.putBoolean("flash_on_call", false)
                    ivFlashOnCall.setImageResource(R.drawable.switch_off)
                } else {
                    prefs.putBoolean("flash_on_call", true)
                    ivFlashOnCall.setImageResource(R.drawable.switch_on)
                }
            }

            ivFlashOnSms.setOnClickListener{
                // SMS alerts can be changed only while the accessibility service is enabled;
                // otherwise the flag stays as it is and the dialog's OK opens accessibility
                // settings with request code 0, while Cancel does nothing.
                if(!isAccessibilityEnabled()) {
                    val builder: AlertDialog.Builder?
                    builder = AlertDialog.Builder(this@GeneralSettingsActivity, R.style.Theme_AppCompat_DayNight_Dialog_Alert)
                    builder.setTitle(R.string.accessibility_service_title)
                        .setMessage(R.string.accessibility_service_msg)
                        .setPositiveButton(
                            "OK"
                        ) { _: DialogInterface?, _: Int ->
                            startActivityForResult(
                                Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), 0
                            )
                        }
                        .setNegativeButton(
                            "Cancel"
                        ) { _: DialogInterface?, _: Int -> }
                        .show()
                } else {
                    // With the service enabled, a tap flips the SMS flag and its image.
                    if(prefs.getBoolean("flash_on_sms", false)) {
                        prefs.putBoolean("flash_on_sms", false)
                        ivFlashOnSms.setImageResource(R.drawable.switch_off)
                    } else {
                        prefs.putBoolean("flash_on_sms", true)
                        ivFlashOnSms.setImageResource(R.drawable.switch_on)
                    }
                }
            }

            ivFlashOnNotification.setOnClickListener {
                // Same pattern as the SMS switch, but gated on notification-listener access;
                // showNotificationAccessDialog starts the settings screen with request code 2.
                if (!isNotificationAccessEnabled()) {
                    Log.e("ActivityGeneralSettingsBinding", "enableNotificationAccessView.onClick", null)
                    showNotificationAccessDialog()
                } else {
                    if (prefs.getBoolean("flash_other_apps", false)) {
                        prefs.putBoolean("flash_other_apps", false)
                        ivFlashOnNotification.setImageResource(R.drawable.switch_off)
                    } else {
                        prefs.putBoolean("flash_other_apps", true)
                        ivFlashOnNotification.setImageResource(R.drawable.switch_on)
                    }
                }
            }

            // Tapping the notification row container opens OtherAppsActivity; this is separate
            // from the switch image's own listener.
            clFlashOnNotification.setOnClickListener {
                Intent(this@GeneralSettingsActivity, OtherAppsActivity::class.java).apply {
                    startActivity(this)
                }
            }
        }
    }

    /**
     * resultCode is ignored; access is rechecked directly. For code 0, SMS is turned on only if
     * accessibility is now enabled, and otherwise left unchanged. For code 2, the notification
     * flag and image are set to match access either way, so denying access turns it off.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        Log.e("ActivityGeneralSettingsBinding", "onActivityResult", null)
        if(requestCode == 0) {
            if(isAccessibilityEnabled()) {
                ivFlashOnSms.setImageResource(R.drawable.switch_on)
                prefs.putBoolean("flash_on_sms", true)
            }
        } else if(requestCode == 2) {
            if(isNotificationAccessEnabled()) {
                ivFlashOnNotification.setImageResource(R.drawable.switch_on)
                prefs.putBoolean("flash_other_apps", true)
            } else {
                ivFlashOnNotification.setImageResource(R.drawable.switch_off)
                prefs.putBoolean("flash_other_apps", false)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The fade animation is applied after super.onBackPressed, matching the back arrow, which
        // calls this method.
        overridePendingTransition(R.anim.mainfadein, R.anim.mainfadeout)
    }

    /**
     * Returns true only when the global ACCESSIBILITY_ENABLED value is 1 and the enabled-services
     * list has an entry equal, ignoring case, to this app's service. The only true result comes
     * from the early return inside the loop; every other path returns accessibilityFound, which
     * stays false.
     */
    fun isAccessibilityEnabled(): Boolean {
        var accessibilityFound = false
        Log.d(tag, "isAccessibilityEnabled")
        var accessibilityEnabled = 0
        val service: String = "com.lorlefen.belterex/com.lorlefen.belterex.MyAccessibilityService"
        try {
            // getInt throws SettingNotFoundException when the value is absent; the catch leaves
            // accessibilityEnabled at 0, which leads to the disabled branch and false.
            accessibilityEnabled = Settings.Secure.getInt(
                contentResolver,
                Settings.Secure.ACCESSIBILITY_ENABLED
            )
            Log.d(tag, "ACCESSIBILITY: $accessibilityEnabled")
        } catch (e: SettingNotFoundException) {
            Timber.tag(tag).d("Error finding setting, default accessibility to not found: %s",  e.message)
        }
        // The setting is a colon-separated list. For example,
        // "a/a.Svc:com.lorlefen.belterex/com.lorlefen.belterex.MyAccessibilityService"
        // splits into two entries, and the second one matches.
        val mStringColonSplitter = SimpleStringSplitter(':')
        if (accessibilityEnabled == 1) {
            Timber.tag(tag).d("*** ACCESSIBILITY IS ENABLED***: ")
            val settingValue = Settings.Secure.getString(
                contentResolver,
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
            )
            Log.d(tag, "Setting: $settingValue")
            // A null list means no services are enabled, so the loop is skipped and the method
            // returns false.
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue)
                while (mStringColonSplitter.hasNext()) {
                    val accessibilityService = mStringColonSplitter.next()
                    Log.d(tag, "Setting: $accessibilityService")
                    if (accessibilityService.equals(service, ignoreCase = true)) {
                        Timber.tag(tag).d("We've found the correct setting - accessibility is switched on!")
                        return true
                    }
                }
            }
            Timber.tag(tag).d("***END***")
        } else {
            Timber.tag(tag).d("*** ACCESSIBILITY IS DISABLED***")
        }
        return accessibilityFound
    }

    /**
     * This is a plain, case-sensitive substring test, so any entry in the colon-separated listener
     * list that contains this package name counts as granted; a null setting returns false.
     */
    fun isNotificationAccessEnabled() : Boolean {
        Log.e("ActivityGeneralSettingsBinding", "isNotificationAccessEnabled", null)
        val it = Settings.Secure.getString(contentResolver, "enabled_notification_listeners")
        return it != null && it.contains(packageName, ignoreCase = false)
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user must choose OK or Cancel,
     * and Cancel leaves the flag unchanged.
     */
    fun showNotificationAccessDialog() {
        Log.e("ActivityGeneralSettingsBinding", "notificationAccessDialog", null)
        val materialAlertDialog: AlertDialog.Builder = AlertDialog.Builder(this, R.style.Theme_AppCompat_DayNight_Dialog_Alert)
        materialAlertDialog.apply {
            this.setTitle(R.string.allow_notification_title)
            this.setMessage(R.string.allow_notification_msg)
            this.setCancelable(false)
            this.setPositiveButton(getString(R.string.ok)) { _, _ ->
                var intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                // request code 2 is handled in onActivityResult
                startActivityForResult(
                    intent,
                    2
                )
            }
            this.setNegativeButton(getString(R.string.cancel)) { _, _ -> }
            val alertDialog: AlertDialog = this.create()
            alertDialog.show()
        }
    }

    /**
     * imageSix is the view onCreate stores as ivRemoveAdsButton; pro users have it removed from
     * the layout with GONE, and other users see it.
     */
    override fun updateRemoveAdsVisibility(isProUser: Boolean) {
        super.updateRemoveAdsVisibility(isProUser)
        (binding as ImageGridBinding).imageSix.visibility = if(isProUser) View.GONE else View.VISIBLE
    }
}
