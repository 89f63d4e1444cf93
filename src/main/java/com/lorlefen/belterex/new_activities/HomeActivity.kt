/*
 * Serves as the main screen. It builds its view binding by looking up each required child of the
 * inflated layout, then in onCreate wires the panels and switches to click listeners and seeds
 * default flash settings on an early start. It also starts the flash and location foreground
 * services when they are not already running. A receiver for the "update_ui" action keeps the
 * flash-alert switch image in step with the "app_enable" preference until onDestroy unregisters
 * it. Location permission results come back through onRequestPermissionsResult under request codes
 * 99 (fine) and 66 (background), both issued by requestBackgroundLocation.
 */
package com.lorlefen.belterex.new_activities

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import base.BaseActivity
import app.databinding.PanelLayoutBinding
import com.lorlefen.belterex.utils.CommonFunc
import app.permissions.PermissionGroups
import app.permissions.PreferenceStore
import app.permissions.hasPermissions
import app.permissions.ignoreNextAppStart
import app.ui.listeners.ActionClickListener
import app.ui.listeners.MultiActionClickListener
import app.ui.listeners.NavigationClickListener
import app.ui.listeners.AdvanceSettingsClickListener
import app.ui.listeners.AppSwitchOrPowerSavingClickListener
import app.ui.listeners.BackgroundLocationOrBackClickListener
import app.ui.listeners.GeneralOrCallSettingsClickListener
import app.ui.listeners.InfoButtonClickListener
import app.ui.listeners.LocationSettingClickListener
import app.ui.listeners.ModeOrSmsSettingsClickListener
import app.ui.listeners.PermissionResultLogger
import app.ui.listeners.RemoveAdsClickListener

import com.lorlefen.belterex.ApplicationGlobal
import com.lorlefen.belterex.R
import com.lorlefen.belterex.flash_light_foreground_services.FlashOnCallForegroundService
import com.lorlefen.belterex.gpstracker.LocationMonitoringService
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.telriro.ads.banner.PhShimmerBannerAdView

class HomeActivity : BaseActivity<ViewBinding>() {
    override fun screenName(): String {
        return "ViewLocationActivity"
    }

    /**
     * Inflates activity_home with no parent and checks each listed ID in order, so the first
     * missing view aborts inflation with the exception from requireChildView. Only thirteen of the
     * looked-up views are kept for PanelLayoutBinding. The rest are checked for presence and then
     * dropped.
     */
    override fun inflateViewBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_home, null, false)
        requireChildView<PhShimmerBannerAdView>(view, R.id.banner)
        val advanceSettingContainer = requireChildView<ConstraintLayout>(view, R.id.cl_advance_setting_container)
        requireChildView<ConstraintLayout>(view, R.id.cl_flash_alert_container)
        requireChildView<ConstraintLayout>(view, R.id.cl_flash_container)
        val generalSettingContainer = requireChildView<ConstraintLayout>(view, R.id.cl_general_setting_container)
        requireChildView<ConstraintLayout>(view, R.id.cl_item_container)
        val locationSettingContainer = requireChildView<ConstraintLayout>(view, R.id.cl_location_setting_container)
        val modeSettingContainer = requireChildView<ConstraintLayout>(view, R.id.cl_mode_setting_container)
        val timerZoneSettingContainer = requireChildView<ConstraintLayout>(view, R.id.cl_timer_zone_setting_container)
        val torchLayout = requireChildView<ConstraintLayout>(view, R.id.cl_torch_container)
        val nativeAdContainer = requireChildView<FrameLayout>(view, R.id.fl_native)
        val insetTop = requireChildView<View>(view, R.id.insetTop)
        requireChildView<ShapeableImageView>(view, R.id.iv_advance_setting_switch)
        requireChildView<ShapeableImageView>(view, R.id.iv_flash)
        val flashSwitchImage = requireChildView<ShapeableImageView>(view, R.id.iv_flash_alert_switch)
        requireChildView<ShapeableImageView>(view, R.id.iv_general_setting_switch)
        val infoImage = requireChildView<ShapeableImageView>(view, R.id.iv_i_button)
        requireChildView<ShapeableImageView>(view, R.id.iv_location_setting_switch)
        requireChildView<ShapeableImageView>(view, R.id.iv_mode_setting_switch)
        val removeAdsImage = requireChildView<ShapeableImageView>(view, R.id.iv_remove_ads)
        requireChildView<ShapeableImageView>(view, R.id.iv_timer_zone_setting_switch)
        requireChildView<ShapeableImageView>(view, R.id.iv_torch)
        requireChildView<ScrollView>(view, R.id.sv_container)
        requireChildView<TextView>(view, R.id.tv_advance_setting)
        requireChildView<TextView>(view, R.id.tv_flash)
        requireChildView<TextView>(view, R.id.tv_flash_alert)
        requireChildView<TextView>(view, R.id.tv_general_setting)
        requireChildView<TextView>(view, R.id.tv_location_setting)
        requireChildView<TextView>(view, R.id.tv_mode_setting)
        requireChildView<TextView>(view, R.id.tv_time_zone_setting)
        requireChildView<TextView>(view, R.id.tv_title)
        requireChildView<TextView>(view, R.id.tv_torch)
        val lineView = requireChildView<View>(view, R.id.view)
        val bottomView = requireChildView<View>(view, R.id.view_bottom)
        // The root cast throws ClassCastException unless activity_home's root is a
        // ConstraintLayout. The remaining arguments are positional, so their order must match the
        // constructor's parameter order.
        return PanelLayoutBinding(
            view as ConstraintLayout,
            advanceSettingContainer, generalSettingContainer, locationSettingContainer, modeSettingContainer,
            timerZoneSettingContainer, torchLayout, nativeAdContainer, insetTop, flashSwitchImage,
            infoImage, removeAdsImage, lineView, bottomView
        )
    }

    // Finds a required child view or fails with the name of the missing ID
    private fun <T : View> requireChildView(root: View, id: Int): T {
        // T is not checked at runtime here, so a view of the wrong class only fails where the
        // result is used as T. getResourceName turns the ID into its "package:type/entry" form for
        // the message.
        return ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    /**
     * These are assigned from the binding early in onCreate. Reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var ivIButton: ShapeableImageView
    lateinit var ivRemoveAdsButton: ShapeableImageView
    lateinit var clGeneralSettingsContainer: ConstraintLayout
    lateinit var clModeSettingsContainer: ConstraintLayout
    lateinit var clTorchContainer: ConstraintLayout
    lateinit var clLocationSettingContainer: ConstraintLayout
    lateinit var clAdvanceSettingContainer: ConstraintLayout
    lateinit var clTimeZoneSettingContainer: ConstraintLayout
    lateinit var ivFlashAlertSwitch: ShapeableImageView

    companion object {
        val defaultCode: Int = 0
    }

    /**
     * Built at the end of onCreate with a non-cancelable background-permission layout, so it
     * exists only after onCreate has run.
     */
    lateinit var alertDialog: AlertDialog

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. launch() in onCreate is after that point and is allowed.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultLogger(9)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyInsets(findViewById<ViewGroup>(android.R.id.content), (binding() as PanelLayoutBinding).divider)

        // Initialize UI components
        ivIButton = (binding() as PanelLayoutBinding).imageTwo
        ivRemoveAdsButton = (binding() as PanelLayoutBinding).imageThree
        clGeneralSettingsContainer = (binding() as PanelLayoutBinding).panelOne
        clModeSettingsContainer = (binding() as PanelLayoutBinding).panelThree
        ivFlashAlertSwitch = (binding() as PanelLayoutBinding).imageOne
        clTorchContainer = (binding() as PanelLayoutBinding).panelFive
        clLocationSettingContainer = (binding() as PanelLayoutBinding).panelTwo
        clAdvanceSettingContainer = (binding() as PanelLayoutBinding).header
        clTimeZoneSettingContainer = (binding() as PanelLayoutBinding).panelFour

        // Initialize default preferences
        Log.e("ViewLocationActivity", "init")
        // "app_enable" and "app" both default to true, so on a first start both branches run.
        // onResume then stores "app" as false, so later creations skip the defaults and only set
        // the switch image. If the user has turned "app_enable" off, no defaults are written and
        // the switch shows off.
        if (prefs.getBoolean("app_enable", true)) {
            if (prefs.getBoolean("app", true)) {
                Log.e("ViewLocationActivity", "enableApp")
                prefs.putBoolean("app_enable", true)
                // These writes replace any stored values each time this branch runs, not only when
                // a key is absent.
                prefs.putInt("battery_level", 15)
                prefs.putInt("flash_delay", 2000)
                prefs.putInt("number_of_flashes", 5)
                prefs.putInt("flash_off_time", 80)
                prefs.putInt("flash_on_time", 120)
                prefs.putInt("sms_number_of_flashes", 2)
                prefs.putInt("sms_flash_off_time", 80)
                prefs.putInt("sms_flash_on_time", 120)
            }
            // Reflects the preference only at creation time. Later changes reach the image through
            // flashSwitchReceiver.
            ivFlashAlertSwitch.setImageResource(R.drawable.switch_on)
        } else {
            ivFlashAlertSwitch.setImageResource(R.drawable.switch_off)
        }

        // Set click listeners
        ivRemoveAdsButton.setOnClickListener(RemoveAdsClickListener(this, 3))
        ivIButton.setOnClickListener(InfoButtonClickListener(this, 3))
        clGeneralSettingsContainer.setOnClickListener(GeneralOrCallSettingsClickListener(this, 4))
        clModeSettingsContainer.setOnClickListener(ModeOrSmsSettingsClickListener(this, 5))
        ivFlashAlertSwitch.setOnClickListener(AppSwitchOrPowerSavingClickListener(this, 5))
        clLocationSettingContainer.setOnClickListener(LocationSettingClickListener(this, 2))
        clAdvanceSettingContainer.setOnClickListener(AdvanceSettingsClickListener(this, 2))
        clTimeZoneSettingContainer.setOnClickListener(MultiActionClickListener(this, 0))
        clTorchContainer.setOnClickListener(NavigationClickListener(this, 1))

        // The start is wrapped because startForegroundService can throw, for example when the
        // platform disallows a foreground start. The exception is printed and onCreate carries on.
        if (!CommonFunc.isFlashServiceRunning(this)) {
            try {
                startForegroundService(Intent(this, FlashOnCallForegroundService::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val permissions = PermissionGroups.cameraPermissions
        // Launches the multi-permission request only when at least one camera permission is
        // missing. The result goes to the PermissionResultLogger registered above.
        if (!permissionRequester.hasAllPermissions(this, permissions)) {
            permissionLauncher.launch(permissions)
        }

        // startLocationMonitoring itself does nothing unless all location permissions, including
        // background, are already held.
        if (!CommonFunc.isMyLocationServiceRunning(this)) {
            startLocationMonitoring()
        }

        try {
            val intentFilter = IntentFilter("update_ui")
            // From S the flag-taking overload is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // RECEIVER_EXPORTED lets broadcasts from outside the app reach
                // flashSwitchReceiver. Newer Android versions require an explicit exported or
                // not-exported flag for this kind of registration.
                ContextCompat.registerReceiver(this, flashSwitchReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED)
            } else {
                registerReceiver(flashSwitchReceiver, intentFilter)
            }
        } catch (e: Exception) {
            Log.e("batteryReceiver", e.message!!)
        }

        val builder = AlertDialog.Builder(this)
        val dialogView: View = LayoutInflater.from(this).inflate(R.layout.dialog_background_permission, null)
        val cancelButton: MaterialButton = requireChildView(dialogView, R.id.btn_cancel)
        val continueButton: MaterialButton = requireChildView(dialogView, R.id.btn_continue)
        requireChildView<ShapeableImageView>(dialogView, R.id.iv_location_bg)
        requireChildView<TextView>(dialogView, R.id.tv_message_alert)
        requireChildView<TextView>(dialogView, R.id.tv_message_alert_2)
        requireChildView<TextView>(dialogView, R.id.tv_title)
        // With setCancelable(false), back presses and outside touches do not dismiss the dialog,
        // so only its two buttons can close it.
        builder.setCancelable(false)
        builder.setView(dialogView)
        alertDialog = builder.create()

        cancelButton.setOnClickListener(ActionClickListener(this, 0))
        continueButton.setOnClickListener(BackgroundLocationOrBackClickListener(this, 3))

        // InsetDrawable takes the inset in pixels on all four sides. With a transparent base, the
        // dialog layout sits 50 px in from each window edge and shows its own background.
        val inset = 50
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        val insetDrawable = InsetDrawable(colorDrawable, inset)
        alertDialog.window?.setBackgroundDrawable(insetDrawable)
    }

    /**
     * When show is true, the remove-ads image is GONE; when false, it is VISIBLE. The base class
     * handles the ad itself before this runs.
     */
    override fun setAdVisible(show: Boolean) {
        super.setAdVisible(show)
        (binding() as PanelLayoutBinding).imageThree.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * Held in a field so the same instance registered in onCreate is the one unregistered in
     * onDestroy. onReceive runs on the main thread because it is registered without a Handler, so
     * touching views here is allowed.
     */
    val flashSwitchReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val applicationGlobal = ApplicationGlobal.getInstance()
            // Creates the shared PreferenceStore on demand. The elvis fallback still yields a
            // store if instance reads null, though that store is not saved.
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore(applicationGlobal)
            }
            val prefStore = PreferenceStore.instance ?: PreferenceStore(applicationGlobal)
            // Uses the same "app_enable" key and default as onCreate, so both places agree on what
            // an unset value means.
            val isAppEnabled = prefStore.prefs.getBoolean("app_enable", true)
            if (isAppEnabled) {
                findViewById<ImageView>(R.id.iv_flash_alert_switch).setImageResource(R.drawable.switch_on)
            } else {
                findViewById<ImageView>(R.id.iv_flash_alert_switch).setImageResource(R.drawable.switch_off)
            }
        }
    }

    override fun onDestroy() {
        // Registration in onCreate must have succeeded. If registration was caught and skipped,
        // unregisterReceiver throws IllegalArgumentException here.
        unregisterReceiver(flashSwitchReceiver)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 66 carries only ACCESS_BACKGROUND_LOCATION, so grantResults[0] is that permission.
        // A grant continues only if fine location is also held, then starts monitoring, opens
        // LocationSetUpActivity and confirms with a toast.
        if (requestCode == 66) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (!CommonFunc.isMyLocationServiceRunning(this)) {
                        startLocationMonitoring()
                    }
                    startActivity(Intent(this, LocationSetUpActivity::class.java))
                    overridePendingTransition(R.anim.mainfadein, R.anim.mainfadeout)
                    Toast.makeText(
                        this,
                        getString(R.string.ph_granted_background_loc),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                Toast.makeText(this, getString(R.string.ph_permission_denied), Toast.LENGTH_LONG)
                    .show()
            }
        } else if (requestCode == 99) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        requestBackgroundLocation()
                    } else {
                        if (!CommonFunc.isMyLocationServiceRunning(this)) {
                            startLocationMonitoring()
                        }
                        startActivity(Intent(this, LocationSetUpActivity::class.java))
                        overridePendingTransition(R.anim.mainfadein, R.anim.mainfadeout)
                    }
                }
            } else {
                Toast.makeText(this, getString(R.string.ph_permission_denied), Toast.LENGTH_LONG)
                    .show()
                // After a denial, false here means the system will not show the prompt again, as
                // after "don't ask again". The app's details page in Settings is opened instead.
                // ignoreNextAppStart is called before leaving the app.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    ignoreNextAppStart()
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Does nothing when background location is already held, so no result callback follows and no
     * navigation happens. Otherwise it picks the request code by API level, and
     * onRequestPermissionsResult branches on that code.
     */
    fun requestBackgroundLocation() {
        if (!hasPermissions(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                    66
                )
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION),
                    99
                )
            }
        }
    }

    /**
     * Starts LocationMonitoring as a foreground service only when both the requester's location
     * group and fine, coarse and background location are all granted. Otherwise it returns
     * silently. ContextCompat.startForegroundService falls back to startService on versions before
     * Oreo.
     */
    fun startLocationMonitoring() {
        val requester = ApplicationGlobal.getInstance().permissionRequester
        val applicationGlobal = ApplicationGlobal.getInstance()
        if (requester.hasAllPermissions(
                applicationGlobal,
                PermissionGroups.locationPermissions
            ) &&
            hasPermissions(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        ) {
            ContextCompat.startForegroundService(
                this,
                Intent(ApplicationGlobal.getInstance(), LocationMonitoringService::class.java)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after every onCreate, so the default-preference seeding in onCreate only happens in
        // creations before the first resume has stored "app" as false.
        prefs.putBoolean("app", false)
    }
}
