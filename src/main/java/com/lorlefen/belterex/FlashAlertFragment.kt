/*
 * Shows the flash-alert settings screen and keeps each on/off switch image in step with a boolean
 * stored in the shared PreferenceStore. onCreateView inflates the layout, checks that every
 * expected view exists and builds the binding. onViewCreated then captures the host activity and
 * the store, routes all taps to onClick, draws each switch from its stored value and may write
 * default timing values. Switches that need a system grant (accessibility for SMS, notification
 * access for other apps) turn on only once the grant is detected, either right away or when the
 * settings screen returns through onActivityResult. The location entry runs a permission request,
 * then a settings round trip, before it opens the location screen.
 */
package com.lorlefen.belterex

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import app.net.NetUtils
import app.permissions.PermissionGroups
import app.permissions.PreferenceStore
import app.belterex.settings.AppSettingsClickListener
import app.belterex.settings.CancelDialogListener
import app.belterex.settings.DialogConfirmListener
import app.belterex.settings.DialogDismissListener
import app.belterex.settings.NotificationAccessDialogListener
import com.lorlefen.belterex.databinding.FragmentBelteRexBinding

import com.lorlefen.belterex.activities.MainActivity
import com.lorlefen.belterex.activities.ViewLocationActivity
import com.lorlefen.belterex.ads_libs.AppLovinUtils
import com.lorlefen.belterex.gpstracker.LocationMonitoringService
import com.lorlefen.belterex.utils.CommonFunc
import com.lorlefen.belterex.utils.FirebaseUtil
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mankirat.approck.lib.admob.AdMobUtil

/**
 * Acts as its own click listener, so one onClick handles every tappable view wired in
 * onViewCreated.
 */
class FlashAlertFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned in onViewCreated before any click listener is set, so onClick can read it; any read
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var preferences: PreferenceStore
    /**
     * Captured in onViewCreated; the launcher callbacks, the dialogs and isAccessibilityEnabled
     * all read it, so none of them may run before the view is created.
     */
    lateinit var hostActivity: FragmentActivity
    /**
     * Assigned in onCreateView only after every required view lookup succeeds, so onViewCreated
     * can use any bound view.
     */
    lateinit var binding: FragmentBelteRexBinding

    /**
     * Returns true only when the global accessibility flag reads 1 and this app's service appears
     * in the enabled-services list. The list is split on ':' and each entry is compared whole,
     * ignoring case; for example,
     * "x.y/x.y.Other:com.lorlefen.belterex/com.lorlefen.belterex.MyAccessibilityService" matches
     * on its second entry.
     */
    fun isAccessibilityEnabled(): Boolean {
        logEvent("isAccessibilityEnabled")
        // Starts at 0 so a missing setting is treated as disabled and the method returns false.
        var accessibilityEnabled = 0
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                hostActivity.contentResolver,
                Settings.Secure.ACCESSIBILITY_ENABLED
            )
            Log.d(TAG, "ACCESSIBILITY: $accessibilityEnabled")
        } catch (e: Settings.SettingNotFoundException) {
            Log.d(TAG, "Error finding setting, default accessibility to not found: " + e.message)
        }
        val mStringColonSplitter = TextUtils.SimpleStringSplitter(':')
        if (accessibilityEnabled == 1) {
            Log.d(TAG, "*** ACCESSIBILITY IS ENABLED***: ")
            val settingValue = Settings.Secure.getString(
                hostActivity.contentResolver,
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
            )
            Log.d(TAG, "Setting: $settingValue")
            // A null list means no services are enabled, so the loop is skipped and the method
            // falls through to false.
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue)
                while (mStringColonSplitter.hasNext()) {
                    val accessibilityService = mStringColonSplitter.next()
                    Log.d(TAG, "Setting: $accessibilityService")
                    // Only the fully qualified package/class form of the component name matches
                    // here.
                    if (accessibilityService.equals(
                            "com.lorlefen.belterex/com.lorlefen.belterex.MyAccessibilityService",
                            ignoreCase = true
                        )
                    ) {
                        Log.d(
                            TAG,
                            "We've found the correct setting - accessibility is switched on!"
                        )
                        return true
                    }
                }
            }
            Log.d(TAG, "***END***")
        } else {
            Log.d(TAG, "*** ACCESSIBILITY IS DISABLED***")
        }
        return false
    }

    /**
     * Uses requireActivity, so it throws IllegalStateException when the fragment is detached. It
     * returns true when this package name appears anywhere in the stored listener string, and
     * false when that setting is null.
     */
    fun isNotificationAccessEnabled(): Boolean {
        logEvent("isNotificationAccessEnabled")
        val packageName = requireActivity().packageName
        val flat =
            Settings.Secure.getString(requireActivity().contentResolver, "enabled_notification_listeners")
        return flat != null && flat.contains(packageName)
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, as the Activity Result API requires. The result code is ignored: when the
     * launched screen returns, the location permissions are checked again from scratch.
     */
    @JvmField
    val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val permissionRequester = ApplicationGlobal.instance.permissionRequester
            // If every location permission is now held, the location screen opens. If not, an
            // indefinite snackbar stays up until its action is used or it is dismissed.
            if (permissionRequester.hasAllPermissions(hostActivity, PermissionGroups.locationPermissions)) {
                startActivity(Intent(hostActivity, ViewLocationActivity::class.java))
            } else {
                val snackbar = Snackbar.make(
                    hostActivity.window.decorView,
                    requireContext().getString(R.string.ph_allow_location_permiss),
                    Snackbar.LENGTH_INDEFINITE
                )
                // The tap on the action is handed to AppSettingsClickListener together with this
                // fragment.
                snackbar.setAction(
                    "Settings",
                    AppSettingsClickListener(this@FlashAlertFragment)
                )
                snackbar.show()
            }
        }

    /**
     * Builds a dialog that cannot be cancelled, so only its two buttons close it. The OK button
     * delegates to NotificationAccessDialogListener with this fragment, and Cancel goes to
     * CancelDialogListener. It reads hostActivity, so it may only be called after onViewCreated.
     */
    fun showNotificationAccessDialog() {
        logEvent("notificationAccessDialog")
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.allow_notification_title)
        builder.setMessage(R.string.allow_notification_msg)
        builder.setCancelable(false)
        builder.setPositiveButton(
            requireContext().getString(R.string.ok),
            NotificationAccessDialogListener(
                this
            )
        )
        builder.setNegativeButton(
            requireContext().getString(R.string.cancel),
            CancelDialogListener()
        )
        val dialog = builder.create()
        // Showing a dialog on a finishing activity can throw a window BadTokenException, so the
        // dialog is dropped in that case.
        if (!hostActivity.isFinishing) {
            dialog.show()
        }
    }


    /**
     * Code 0 matches REQUEST_CODE_ACCESSIBILITY, which the SMS dialog hands to
     * DialogConfirmListener; that branch only turns the switch on, because the click path already
     * stored it as off. Code 2 re-syncs the other-apps switch in both directions from the current
     * notification access. Any other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        logEvent("onActivityResult")
        if (requestCode == 0) {
            if (isAccessibilityEnabled()) {
                binding.imageViewFlashOnSms.setImageResource(R.drawable.switch_on)
                preferences.putBoolean("flash_on_sms", true)
            }
        } else if (requestCode == 2) {
            if (isNotificationAccessEnabled()) {
                binding.imageViewFlashOnOther.setImageResource(R.drawable.switch_on)
                preferences.putBoolean("flash_other_apps", true)
            } else {
                binding.imageViewFlashOnOther.setImageResource(R.drawable.switch_off)
                preferences.putBoolean("flash_other_apps", false)
            }
        }
    }

    /**
     * Receives a map from permission name to granted flag, copies it into a mutable map and passes
     * it to the requester along with the prompt text and the settings launcher used as a fallback.
     * Only when the requester returns true does the code start location monitoring and open the
     * location screen.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),
            ActivityResultCallback { result ->
                if (ApplicationGlobal.instance.permissionRequester.requestPermissions(hostActivity, result.toMutableMap(),
                        "Use location?\n\nAllow Ultra Flash to access this device's precise location?", locationPermissionLauncher)) {
                    // Checking first skips a second foreground-service start while the service is
                    // already running. The start goes through the application object, not this
                    // fragment.
                    if (!CommonFunc.isMyLocationServiceRunning(requireContext())) {
                        ApplicationGlobal.instance.startForegroundService(Intent(ApplicationGlobal.instance, LocationMonitoringService::class.java))
                    }
                    startActivity(Intent(hostActivity, ViewLocationActivity::class.java))
                }
            })

    /**
     * The annotation attaches to onClick below, even though a blank line separates them.
     */
    @SuppressLint("NonConstantResourceId")

    override fun onClick(view: View) {
        // Every branch matches on view id. An id not listed in the when does nothing, apart from
        // being logged and counted.
        logEvent("onClick")
        // Every switch counts the tap for the ad click counter first.
        if (view.id != R.id.btn_advance_settings && view.id != R.id.cl_location_container) {
            // The empty lambda means nothing runs after the counter call returns.
            AdMobUtil.buttonClickCount(requireActivity()) { }
        }
        when (view.id) {
            // Sets the host's screen index first, because the host reads it to choose what to
            // show. A detached fragment has no activity, and then the call is skipped.
            R.id.btn_advance_settings -> AppLovinUtils.screenOpenCount(requireActivity()) {
                FirebaseUtil.analytics(requireContext(), "FlashAlertFragment", "Advance setting button")
                // Two host types share the simple name MainActivity, one in the activities package
                // and one in this package, so the second branch needs its full name. A null
                // activity matches neither branch.
                when (val host = activity) {
                    is MainActivity -> {
                        NetUtils.version = 2
                        host.showCurrentScreen()
                    }
                    is com.lorlefen.belterex.MainActivity -> {
                        AppConstants.CURRENT_FRAGMENT = 2
                        host.loadFragment()
                    }
                }
            }
            // When the permissions are already held, the location screen opens at once. Otherwise
            // the request result goes to permissionLauncher.
            R.id.cl_location_container -> {
                val permissionRequester = ApplicationGlobal.instance.permissionRequester
                if (permissionRequester.hasAllPermissions(hostActivity, PermissionGroups.locationPermissions)) {
                    startActivity(Intent(hostActivity, ViewLocationActivity::class.java))
                } else {
                    permissionLauncher.launch(PermissionGroups.locationPermissions)
                }
            }
            // The key defaults to true when absent, so on a fresh install the switch draws as on
            // and the first tap turns it off.
            R.id.image_view_app_enable -> {
                if (preferences.prefs.getBoolean("app_enable", true)) {
                    binding.imageViewAppEnable.setImageResource(R.drawable.switch_off)
                    preferences.putBoolean("app_enable", false)
                } else {
                    binding.imageViewAppEnable.setImageResource(R.drawable.switch_on)
                    preferences.putBoolean("app_enable", true)
                }
            }
            // Same toggle pattern as app_enable, with the key also defaulting to true.
            R.id.image_view_flash_on_call -> {
                if (preferences.prefs.getBoolean("flash_on_call", true)) {
                    binding.imageViewFlashOnCall.setImageResource(R.drawable.switch_off)
                    preferences.putBoolean("flash_on_call", false)
                } else {
                    binding.imageViewFlashOnCall.setImageResource(R.drawable.switch_on)
                    preferences.putBoolean("flash_on_call", true)
                }
            }
            // Turning the switch off always works. Turning it on needs the accessibility service;
            // without it, a dialog is shown and the switch is stored as off, and onActivityResult
            // code 0 turns it on later if the service was enabled.
            R.id.image_view_flash_on_sms -> {
                if (preferences.prefs.getBoolean("flash_on_sms", false)) {
                    binding.imageViewFlashOnSms.setImageResource(R.drawable.switch_off)
                    preferences.putBoolean("flash_on_sms", false)
                } else {
                    if (isAccessibilityEnabled()) {
                        binding.imageViewFlashOnSms.setImageResource(R.drawable.switch_on)
                        preferences.putBoolean("flash_on_sms", true)
                    } else {
                        logEvent("accessibilityDialog")
                        val builder = AlertDialog.Builder(hostActivity)
                        builder.setTitle(R.string.accessibility_title)
                        builder.setMessage(R.string.accessibility_msg)
                        builder.setCancelable(false)
                        builder.setPositiveButton(
                            requireContext().getString(R.string.ok),
                            DialogConfirmListener(
                                this,
                                REQUEST_CODE_ACCESSIBILITY
                            )
                        )
                        builder.setNegativeButton(
                            requireContext().getString(R.string.cancel),
                            DialogDismissListener(0)
                        )
                        val dialog = builder.create()
                        if (!hostActivity.isFinishing) {
                            dialog.show()
                        }
                        // This runs right after show() returns, so the switch is already drawn and
                        // stored as off while the dialog is still open.
                        binding.imageViewFlashOnSms.setImageResource(R.drawable.switch_off)
                        preferences.putBoolean("flash_on_sms", false)
                    }
                }
            }
            R.id.image_view_flash_on_other -> {
                // Read before the branch but used only when turning the switch on; turning it off
                // never checks access.
                var isNotifyAccessEnabled = isNotificationAccessEnabled()
                if (preferences.prefs.getBoolean("flash_other_apps", false)) {
                    binding.imageViewFlashOnOther.setImageResource(R.drawable.switch_off)
                    preferences.putBoolean("flash_other_apps", false)
                } else {
                    if (isNotifyAccessEnabled) {
                        binding.imageViewFlashOnOther.setImageResource(R.drawable.switch_on)
                        preferences.putBoolean("flash_other_apps", true)
                    } else {
                        binding.imageViewFlashOnOther.setImageResource(R.drawable.switch_off)
                        preferences.putBoolean("flash_other_apps", false)
                        showNotificationAccessDialog()
                    }
                }
            }
            // Defaults to true, matching onViewCreated.
            R.id.image_view_normal_mode -> {
                if (preferences.prefs.getBoolean("normal_mode", true)) {
                    binding.imageViewNormalMode.setImageResource(R.drawable.switch_off)
                    preferences.putBoolean("normal_mode", false)
                } else {
                    binding.imageViewNormalMode.setImageResource(R.drawable.switch_on)
                    preferences.putBoolean("normal_mode", true)
                }
            }
            // Like the other mode switches, this one flips only its own key; turning it on does
            // not clear normal_mode or vibrate_mode.
            R.id.image_view_silent_mode -> {
                if (preferences.prefs.getBoolean("silent_mode", false)) {
                    binding.imageViewSilentMode.setImageResource(R.drawable.switch_off)
                    preferences.putBoolean("silent_mode", false)
                } else {
                    binding.imageViewSilentMode.setImageResource(R.drawable.switch_on)
                    preferences.putBoolean("silent_mode", true)
                }
            }
            // Defaults to false, matching onViewCreated.
            R.id.image_view_vibrate_mode -> {
                if (preferences.prefs.getBoolean("vibrate_mode", false)) {
                    binding.imageViewVibrateMode.setImageResource(R.drawable.switch_off)
                    preferences.putBoolean("vibrate_mode", false)
                } else {
                    binding.imageViewVibrateMode.setImageResource(R.drawable.switch_on)
                    preferences.putBoolean("vibrate_mode", true)
                }
            }
            // With access granted, the switch is left unchanged, OtherAppsActivity opens and the
            // host activity finishes, so Back does not return to this screen. Without access, the
            // switch is forced off and the access dialog is shown.
            R.id.tv_flash_on_other -> {
                if (isNotificationAccessEnabled()) {
                    startActivity(Intent(getActivity(), OtherAppsActivity::class.java))
                    requireActivity().finish()
                } else {
                    binding.imageViewFlashOnOther.setImageResource(R.drawable.switch_off)
                    preferences.putBoolean("flash_other_apps", false)
                    showNotificationAccessDialog()
                }
            }
        }
    }

    /**
     * Only logs the lifecycle event before calling the base class.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        logEvent("onCreate")
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates the layout and looks up each required view in turn, updating missingId before every
     * lookup. A null lookup exits the run block early, and the NullPointerException below then
     * names that id, for example "<package>:id/fl_native" if the native ad frame is absent. A view
     * of the wrong type throws ClassCastException at its cast instead.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logEvent("onCreateView")
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root: View = inflater.inflate(R.layout.fragment_flash_alerts, container, false)
        // Id of the view being looked up; reported if the layout lacks it
        var missingId = R.id.btn_advance_settings
        // The only way to leave this block without returning is a failed lookup, so the code after
        // it runs only on that path.
        run {
            val btnAdvanceSettings: Button =
                NetUtils.findChildViewById(R.id.btn_advance_settings, root) as Button? ?: return@run
            missingId = R.id.cl_location_container
            val flationContainer: ConstraintLayout =
                NetUtils.findChildViewById(R.id.cl_location_container, root) as ConstraintLayout? ?: return@run
            missingId = R.id.fl_native
            val flNative: FrameLayout =
                NetUtils.findChildViewById(R.id.fl_native, root) as FrameLayout? ?: return@run
            missingId = R.id.image_view_app_enable
            val imageViewAppEnable: ImageView =
                NetUtils.findChildViewById(R.id.image_view_app_enable, root) as ImageView? ?: return@run
            missingId = R.id.image_view_call
            val imageViewCall: ImageView =
                NetUtils.findChildViewById(R.id.image_view_call, root) as ImageView? ?: return@run
            missingId = R.id.image_view_flash_on_call
            val imageViewFlashOnCall: ImageView =
                NetUtils.findChildViewById(R.id.image_view_flash_on_call, root) as ImageView? ?: return@run
            missingId = R.id.image_view_flash_on_other
            val imageViewFlashOnOther: ImageView =
                NetUtils.findChildViewById(R.id.image_view_flash_on_other, root) as ImageView? ?: return@run
            missingId = R.id.image_view_flash_on_sms
            val imageViewFlashOnSms: ImageView =
                NetUtils.findChildViewById(R.id.image_view_flash_on_sms, root) as ImageView? ?: return@run
            missingId = R.id.image_view_normal
            val imageViewNormal: ImageView =
                NetUtils.findChildViewById(R.id.image_view_normal, root) as ImageView? ?: return@run
            missingId = R.id.image_view_normal_mode
            val imageViewNormalMode: ImageView =
                NetUtils.findChildViewById(R.id.image_view_normal_mode, root) as ImageView? ?: return@run
            missingId = R.id.image_view_other
            val imageViewOther: ImageView =
                NetUtils.findChildViewById(R.id.image_view_other, root) as ImageView? ?: return@run
            missingId = R.id.image_view_silent
            val imageViewSilent: ImageView =
                NetUtils.findChildViewById(R.id.image_view_silent, root) as ImageView? ?: return@run
            missingId = R.id.image_view_silent_mode
            val imageViewSilentMode: ImageView =
                NetUtils.findChildViewById(R.id.image_view_silent_mode, root) as ImageView? ?: return@run
            missingId = R.id.image_view_sms
            val imageViewSms: ImageView =
                NetUtils.findChildViewById(R.id.image_view_sms, root) as ImageView? ?: return@run
            missingId = R.id.image_view_vibrate
            val imageViewVibrate: ImageView =
                NetUtils.findChildViewById(R.id.image_view_vibrate, root) as ImageView? ?: return@run
            missingId = R.id.image_view_vibrate_mode
            val imageViewVibrateMode: ImageView =
                NetUtils.findChildViewById(R.id.image_view_vibrate_mode, root) as ImageView? ?: return@run
            missingId = R.id.iv_location_icon
            val imageViewLocationIcon: ShapeableImageView =
                NetUtils.findChildViewById(R.id.iv_location_icon, root) as ShapeableImageView? ?: return@run
            missingId = R.id.iv_right_arrow_icon
            val imageViewLocationRightIcon: ShapeableImageView =
                NetUtils.findChildViewById(R.id.iv_right_arrow_icon, root) as ShapeableImageView? ?: return@run
            missingId = R.id.layout_app_enable
            val layoutAppEnable: LinearLayout =
                NetUtils.findChildViewById(R.id.layout_app_enable, root) as LinearLayout? ?: return@run
            missingId = R.id.layout_general
            val layoutGeneral: ConstraintLayout =
                NetUtils.findChildViewById(R.id.layout_general, root) as ConstraintLayout? ?: return@run
            missingId = R.id.layout_mode
            val layoutMode: ConstraintLayout =
                NetUtils.findChildViewById(R.id.layout_mode, root) as ConstraintLayout? ?: return@run
            missingId = R.id.text_general
            val textGeneral: TextView =
                NetUtils.findChildViewById(R.id.text_general, root) as TextView? ?: return@run
            missingId = R.id.text_mode
            val textMode: TextView =
                NetUtils.findChildViewById(R.id.text_mode, root) as TextView? ?: return@run
            missingId = R.id.tv_app_enable
            val tvAppEnable: TextView =
                NetUtils.findChildViewById(R.id.tv_app_enable, root) as TextView? ?: return@run
            missingId = R.id.tv_flash_on_call
            val tvFlashOnCall: TextView =
                NetUtils.findChildViewById(R.id.tv_flash_on_call, root) as TextView? ?: return@run
            missingId = R.id.tv_flash_on_other
            val tvFlashOnOther: TextView =
                NetUtils.findChildViewById(R.id.tv_flash_on_other, root) as TextView? ?: return@run
            missingId = R.id.tv_flash_on_sms
            val tvFlashOnSms: TextView =
                NetUtils.findChildViewById(R.id.tv_flash_on_sms, root) as TextView? ?: return@run
            missingId = R.id.tv_location_title
            val locationTitle: TextView =
                NetUtils.findChildViewById(R.id.tv_location_title, root) as TextView? ?: return@run
            missingId = R.id.tv_normal_mode
            val tvNormalMode: TextView =
                NetUtils.findChildViewById(R.id.tv_normal_mode, root) as TextView? ?: return@run
            missingId = R.id.tv_saved_location_title
            val tvSavedLocationTitle: TextView =
                NetUtils.findChildViewById(R.id.tv_saved_location_title, root) as TextView? ?: return@run
            missingId = R.id.tv_silent_mode
            val tvSilentMode: TextView =
                NetUtils.findChildViewById(R.id.tv_silent_mode, root) as TextView? ?: return@run
            missingId = R.id.tv_vibrate_mode
            val tvVibrateMode: TextView =
                NetUtils.findChildViewById(R.id.tv_vibrate_mode, root) as TextView? ?: return@run

            // The views above are looked up to prove the layout has them; the binding holds them.
            // The root must be a ConstraintLayout, or bind throws.
            binding = FragmentBelteRexBinding.bind(root)

            // A non-local return out of the inline run, which ends onCreateView with the bound
            // root.
            return root
        }
        // missingId always holds an id from R, so the name lookup resolves.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    /**
     * Only logs the lifecycle event before calling the base class.
     */
    override fun onResume() {
        logEvent("onResume")
        super.onResume()
    }

    /**
     * hostActivity and preferences are set before any listener is attached, so onClick never sees
     * them uninitialized.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logEvent("onViewCreated")
        hostActivity = requireActivity()
        val context = requireContext()
        // Creates the shared store on first use, so later screens reuse the same instance; the
        // elvis fallback on the next line covers a null read of instance.
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(context)
        }
        preferences = PreferenceStore.instance ?: PreferenceStore(context)
        // Every view wired here is dispatched by id in onClick; a new tappable view needs both a
        // listener here and a branch there.
        binding.btnAdvanceSettings.setOnClickListener(this);
        binding.tvFlashOnOther.setOnClickListener(this);
        binding.imageViewFlashOnOther.setOnClickListener(this);
        binding.imageViewAppEnable.setOnClickListener(this);
        binding.imageViewFlashOnCall.setOnClickListener(this);
        binding.imageViewFlashOnSms.setOnClickListener(this);
        binding.imageViewNormalMode.setOnClickListener(this);
        binding.imageViewSilentMode.setOnClickListener(this);
        binding.imageViewVibrateMode.setOnClickListener(this);
        binding.clLocationContainer.setOnClickListener(this);
        // Loads the native ad into the fl_native frame, which onCreateView has already checked
        // exists.
        AppLovinUtils.showNativeAd(binding.flNative)

        logEvent("init")
        // While app_enable and app both read true (each defaults to true when absent), this writes
        // the default battery, delay, flash count and on/off timing values. The code here only
        // reads app and never writes it.
        if (preferences.prefs.getBoolean("app_enable", true)) {
            if (preferences.prefs.getBoolean("app", true)) {
                logEvent("enableApp")
                preferences.putBoolean("app_enable", true)
                preferences.putInt("battery_level", 15)
                preferences.putInt("flash_delay", 2000)
                preferences.putInt("number_of_flashes", 5)
                preferences.putInt("flash_off_time", 80)
                preferences.putInt("flash_on_time", 120)
                preferences.putInt("sms_number_of_flashes", 2)
                preferences.putInt("sms_flash_off_time", 80)
                preferences.putInt("sms_flash_on_time", 120)
            }
            binding.imageViewAppEnable.setImageResource(R.drawable.switch_on)
        } else {
            binding.imageViewAppEnable.setImageResource(R.drawable.switch_off)
        }
        // The defaults used here (call true, SMS false, other apps false, normal true, silent
        // false, vibrate false) match those in onClick, so the first render and the first tap
        // agree; a default changed in one place must also change in the other.
        if (preferences.prefs.getBoolean("flash_on_call", true)) {
            binding.imageViewFlashOnCall.setImageResource(R.drawable.switch_on)
        } else {
            binding.imageViewFlashOnCall.setImageResource(R.drawable.switch_off)
        }
        if (preferences.prefs.getBoolean("flash_on_sms", false)) {
            binding.imageViewFlashOnSms.setImageResource(R.drawable.switch_on)
        } else {
            binding.imageViewFlashOnSms.setImageResource(R.drawable.switch_off)
        }
        if (preferences.prefs.getBoolean("flash_other_apps", false)) {
            binding.imageViewFlashOnOther.setImageResource(R.drawable.switch_on)
        } else {
            binding.imageViewFlashOnOther.setImageResource(R.drawable.switch_off)
        }
        if (preferences.prefs.getBoolean("normal_mode", true)) {
            binding.imageViewNormalMode.setImageResource(R.drawable.switch_on)
        } else {
            binding.imageViewNormalMode.setImageResource(R.drawable.switch_off)
        }
        if (preferences.prefs.getBoolean("silent_mode", false)) {
            binding.imageViewSilentMode.setImageResource(R.drawable.switch_on)
        } else {
            binding.imageViewSilentMode.setImageResource(R.drawable.switch_off)
        }
        if (preferences.prefs.getBoolean("vibrate_mode", false)) {
            binding.imageViewVibrateMode.setImageResource(R.drawable.switch_on)
        } else {
            binding.imageViewVibrateMode.setImageResource(R.drawable.switch_off)
        }
    }

    /**
     * logEvent writes each message to logcat at error level and to the Crashlytics log, so the
     * same trail shows up alongside crash reports.
     */
    companion object {
        @JvmStatic
        fun logEvent(msg: String) {
            Log.e("FlashAlertFragment", msg)
            FirebaseCrashlytics.getInstance().log("E/FlashAlertFragment: $msg")
        }

        /**
         * Used only by the debug logs in isAccessibilityEnabled.
         */
        private const val TAG = "Settings"
        /**
         * Must stay equal to the code checked in the first branch of onActivityResult, or a
         * returning accessibility grant would not turn the SMS switch on.
         */
        private const val REQUEST_CODE_ACCESSIBILITY = 0
    }
    /**
     * Initializers and init blocks run in textual order, so this log runs after both launchers are
     * registered and before onCreate.
     */
    init {
        logEvent("FlashAlertFragment")
    }
}
