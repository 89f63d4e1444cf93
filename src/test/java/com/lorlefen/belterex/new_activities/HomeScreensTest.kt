/*
 * Runs the home hub and its settings screens through real taps, sliders and dialogs, then checks
 * the "flash_app" preferences they write, the activities and services they start, and the camera
 * torch. Before each test a back camera "0" with a flash unit is registered on the CameraManager
 * shadow, and the PreferenceStore singleton is cleared before and after, so no test reads a store
 * cached by another. Small extension helpers open a screen through setup(), tap a view by id, move
 * a SeekBar and read the next started activity's class name. Flash tests go through torchReaches,
 * because the flash pattern runs off the main thread.
 */
package com.lorlefen.belterex.new_activities

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import app.permissions.PermissionGroups
import app.permissions.PreferenceStore
import com.lorlefen.belterex.OtherAppsActivity
import com.lorlefen.belterex.R
import com.lorlefen.belterex.flash_light_foreground_services.FlashOnCallForegroundService
import com.lorlefen.belterex.gpstracker.LocationMonitoringService
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.ui.premium.PremiumOfferingActivity
import com.telriro.premiumhelper.ui.settings.PHSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog

/** The home hub and the settings screens, each reached and used as a user does. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("flash_app", Context.MODE_PRIVATE)
    private lateinit var cameraManager: CameraManager

    @Before
    fun backCameraWithFlash() {
        // Clears the cached store so this test's preferences are read afresh.
        PreferenceStore.instance = null
        cameraManager = app.getSystemService(CameraManager::class.java)
        val back = ShadowCameraCharacteristics.newCameraCharacteristics()
        // A back-facing lens that reports a flash unit makes camera "0" a valid torch.
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameraManager).addCamera("0", back)
        // The torch starts off, as on a phone; the shadow has no state for a torch never switched.
        cameraManager.setTorchMode("0", false)
    }

    @After
    fun forgetPreferenceStore() {
        PreferenceStore.instance = null
    }

    /**
     * setup() carries the screen through create, start, resume and visible before it is returned.
     */
    private fun <T : Activity> open(screen: Class<T>): T = Robolectric.buildActivity(screen).setup().get()

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    /**
     * Removes the entry it reads from the queue and returns null when nothing was started.
     */
    private fun Activity.started(): String? = shadowOf(this).nextStartedActivity?.component?.className

    private fun Activity.slide(id: Int, progress: Int) {
        // The progress is set from code; the slider tests expect the screen's change listener to
        // store the value even so.
        findViewById<SeekBar>(id).progress = progress
    }

    /** Polls until the torch reaches the given state, letting the blink thread run. */
    private fun torchReaches(on: Boolean): Boolean {
        // Up to 100 rounds of 10 ms, about one second; it returns false instead of throwing so the
        // caller's assertTrue fails.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shadowOf(cameraManager).getTorchMode("0") == on) return true
            Thread.sleep(10)
        }
        return false
    }

    @Test
    fun homeWritesDefaultsOnceAndMasterSwitchTogglesAlerts() {
        val home = open(HomeActivity::class.java)
        // The checks read with defaults that differ from the expected values (0 for the numbers,
        // true for "app"), so each passes only if the first open wrote that value.
        assertEquals(15, prefs.getInt("battery_level", 0))
        assertEquals(2000, prefs.getInt("flash_delay", 0))
        assertEquals(2, prefs.getInt("sms_number_of_flashes", 0))
        assertFalse(prefs.getBoolean("app", true))

        // Each tap of the master switch flips "app_enable": off after the first tap, on again
        // after the second.
        home.tap(R.id.iv_flash_alert_switch)
        assertFalse(prefs.getBoolean("app_enable", true))
        home.tap(R.id.iv_flash_alert_switch)
        assertTrue(prefs.getBoolean("app_enable", false))

        prefs.edit().putBoolean("app_enable", false).commit()
        // Idling the looper delivers the "update_ui" broadcast, which must redraw the switch from
        // the stored false.
        app.sendBroadcast(Intent("update_ui"))
        shadowOf(Looper.getMainLooper()).idle()
        // createdFromResId shows which drawable resource the switch image was loaded from.
        assertEquals(R.drawable.switch_off, shadowOf(home.ivFlashAlertSwitch.drawable).createdFromResId)

        prefs.edit().putInt("battery_level", 40).commit()
        open(HomeActivity::class.java)
        assertEquals("later launches keep the user's values", 40, prefs.getInt("battery_level", 0))
    }

    @Test
    fun homeStartsTheCallServiceAsksForPermissionsAndMonitorsLocationOnceHeld() {
        val home = open(HomeActivity::class.java)
        // The first service started on opening is the call-flash service.
        assertEquals(FlashOnCallForegroundService::class.java.name, shadowOf(home).nextStartedService.component!!.className)
        assertTrue(Manifest.permission.CAMERA in shadowOf(home).lastRequestedPermission.requestedPermissions)
        // Without the permissions no other service is started.
        assertEquals(null, shadowOf(home).nextStartedService)

        shadowOf(app).grantPermissions(*PermissionGroups.cameraPermissions, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // generateSequence stops at the first null, so this empties the second home's whole queue
        // of started services.
        val started = open(HomeActivity::class.java).let { again ->
            generateSequence { shadowOf(again).nextStartedService?.component?.className }.toList()
        }
        // The list itself is the failure message, so a failure shows what was started instead.
        assertTrue(started.toString(), LocationMonitoringService::class.java.name in started)
    }

    @Test
    fun homeRowsOpenTheirScreens() {
        val home = open(HomeActivity::class.java)
        val rows = mapOf(
            R.id.cl_general_setting_container to GeneralSettingsActivity::class.java,
            R.id.cl_mode_setting_container to ModeSettingsActivity::class.java,
            R.id.cl_advance_setting_container to AdvanceSettingsActivity::class.java,
            R.id.cl_timer_zone_setting_container to TimeZoneSettingActivity::class.java,
            R.id.cl_torch_container to TorchActivity::class.java
        )
        // Clears what onCreate started, so each started() call below reads only the activity its
        // tap opened.
        shadowOf(home).clearNextStartedActivities()
        for ((row, screen) in rows) {
            home.tap(row)
            assertEquals(screen.name, home.started())
        }
    }

    @Test
    fun removeAdsOpensThePremiumOfferUntilPaid() {
        // The same remove-ads control is checked on five screens; the class name is the failure
        // message.
        for (screen in listOf(HomeActivity::class.java, GeneralSettingsActivity::class.java,
                ModeSettingsActivity::class.java, AdvanceSettingsActivity::class.java, TorchActivity::class.java)) {
            val activity = open(screen)
            shadowOf(activity).clearNextStartedActivities()
            activity.tap(R.id.iv_remove_ads)
            assertEquals(screen.simpleName, PremiumOfferingActivity::class.java.name, activity.started())
        }
        // The flag is global, so the finally block clears it even when the check fails.
        PremiumHelper.purchasedForTest = true
        try {
            assertEquals(View.GONE, open(HomeActivity::class.java).findViewById<View>(R.id.iv_remove_ads).visibility)
        } finally {
            PremiumHelper.purchasedForTest = false
        }
    }

    @Test
    fun infoButtonsOpenTheSettingsScreen() {
        for (screen in listOf(HomeActivity::class.java, ModeSettingsActivity::class.java,
                AdvanceSettingsActivity::class.java, TorchActivity::class.java)) {
            val activity = open(screen)
            shadowOf(activity).clearNextStartedActivities()
            activity.tap(R.id.iv_i_button)
            assertEquals(screen.simpleName, PHSettingsActivity::class.java.name, activity.started())
        }
        // The general screen's info button leads to the system's app-details settings instead of
        // the helper's settings screen.
        val general = open(GeneralSettingsActivity::class.java)
        general.tap(R.id.iv_i_button)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(general).nextStartedActivity.action)
    }

    @Test
    fun locationRowAsksForBackgroundLocationUntilItIsHeld() {
        val home = open(HomeActivity::class.java)
        shadowOf(home).clearNextStartedActivities()
        home.tap(R.id.cl_location_setting_container)
        // While background location is not held, the location row opens a dialog first.
        assertTrue(home.alertDialog.isShowing)
        home.alertDialog.findViewById<View>(R.id.btn_continue)!!.performClick()
        assertFalse(home.alertDialog.isShowing)
        // Continue closes the dialog and makes a permission request with code 99.
        assertEquals(99, shadowOf(home).lastRequestedPermission.requestCode)

        // With fine and background location both granted, the same row goes straight to the
        // location setup screen.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        home.tap(R.id.cl_location_setting_container)
        assertEquals(LocationSetUpActivity::class.java.name, home.started())
    }

    @Test
    fun generalSettingsSwitchesAndTheirAccessGates() {
        val general = open(GeneralSettingsActivity::class.java)
        general.tap(R.id.iv_flash_alert_switch)
        assertFalse(prefs.getBoolean("flash_on_call", true))

        general.tap(R.id.iv_message_switch)
        assertTrue("no accessibility service: a dialog", ShadowDialog.getLatestDialog().isShowing)
        // contains() shows that nothing was written, not just that a false value was stored.
        assertFalse(prefs.contains("flash_on_sms"))
        general.tap(R.id.iv_notification_switch)
        assertFalse(prefs.contains("flash_other_apps"))

        // Enables accessibility and lists the app's accessibility service and notification
        // listener in secure settings, as package/class component names.
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "com.lorlefen.belterex/com.lorlefen.belterex.MyAccessibilityService")
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            "com.lorlefen.belterex/com.lorlefen.belterex.NotificationAccessAccessibilityService")
        general.tap(R.id.iv_message_switch)
        assertTrue("the first tap turns SMS flashing on", prefs.getBoolean("flash_on_sms", false))
        general.tap(R.id.iv_notification_switch)
        assertTrue(prefs.getBoolean("flash_other_apps", false))

        shadowOf(general).clearNextStartedActivities()
        // The notification row opens the per-app list.
        general.tap(R.id.cl_notification_container)
        assertEquals(OtherAppsActivity::class.java.name, general.started())
    }

    @Test
    fun modeSwitchesFlipTheirRingerModes() {
        val mode = open(ModeSettingsActivity::class.java)
        mode.tap(R.id.iv_sound_switch)
        mode.tap(R.id.iv_vibrate_switch)
        mode.tap(R.id.iv_silent_switch)
        // Each check reads with the opposite default, so it fails if the tap never wrote its key:
        // after one tap each, normal_mode is false and vibrate_mode and silent_mode are true.
        assertFalse(prefs.getBoolean("normal_mode", true))
        assertTrue(prefs.getBoolean("vibrate_mode", false))
        assertTrue(prefs.getBoolean("silent_mode", false))
    }

    @Test
    fun advancedRowsOpenCallSmsAndPowerSettings() {
        val advance = open(AdvanceSettingsActivity::class.java)
        shadowOf(advance).clearNextStartedActivities()
        advance.tap(R.id.cl_flash_on_call_container)
        assertEquals(CallSettingActivity::class.java.name, advance.started())
        advance.tap(R.id.cl_flash_on_sms_container)
        assertEquals(SmsSettingActivity::class.java.name, advance.started())
        advance.tap(R.id.cl_power_saving_container)
        assertEquals(PowerSettingActivity::class.java.name, advance.started())
    }

    @Test
    fun flashPatternScreensStoreTheirValuesAndTestTheTorch() {
        val call = open(CallSettingActivity::class.java)
        // Each slider is paired with the preference key it must write.
        assertSlidersStore(call, mapOf(R.id.seek_bar_flash_interval to "flash_delay",
            R.id.seek_bar_number_of_flashes to "number_of_flashes", R.id.seek_bar_flash_on_time to "flash_on_time",
            R.id.seek_bar_flash_off_time to "flash_off_time"))
        // The test button lights the torch, and stop must leave it off.
        call.tap(R.id.btn_settings_test_settings)
        assertTrue(torchReaches(true))
        call.tap(R.id.btn_stop_test_settings)
        assertTrue(torchReaches(false))

        val sms = open(SmsSettingActivity::class.java)
        assertSlidersStore(sms, mapOf(R.id.seek_bar_number_of_flashes_sms to "sms_number_of_flashes",
            R.id.seek_bar_flash_on_time_sms to "sms_flash_on_time", R.id.seek_bar_flash_off_time_sms to "sms_flash_off_time"))
        // The SMS test has no stop button; its burst must switch the torch off by itself.
        sms.tap(R.id.btn_settings_test_sms)
        assertTrue(torchReaches(true))
        assertTrue("the burst ends with the torch off", torchReaches(false))
    }

    @Test
    fun callTestStartedAgainAfterStopLeavesOneFlashingThread() {
        // A single flash with a 300 ms delay keeps each cycle short, so the 800 ms wait below
        // covers more than one cycle.
        prefs.edit().putInt("number_of_flashes", 1).putInt("flash_delay", 300).commit()
        val call = open(CallSettingActivity::class.java)
        call.tap(R.id.btn_settings_test_settings)
        assertTrue(torchReaches(true))
        call.tap(R.id.btn_stop_test_settings)
        call.tap(R.id.btn_settings_test_settings)
        Thread.sleep(800)
        // Counts live threads whose class name starts with the activity's name plus
        // "$startFlashing"; exactly one means the restarted loop runs and the stopped one has
        // ended.
        val flashing = Thread.getAllStackTraces().keys.count {
            it.isAlive && it.javaClass.name.startsWith(CallSettingActivity::class.java.name + "\$startFlashing")
        }
        // Stopping before the assertion means a failed check does not leave the flashing thread
        // running.
        call.tap(R.id.btn_stop_test_settings)
        assertEquals("the stopped thread has ended", 1, flashing)
    }

    /** Moves each slider to its own value and checks that its key holds it. */
    private fun assertSlidersStore(activity: Activity, sliders: Map<Int, String>) {
        // The values 3, 13, 23, 33 and so on differ for each slider, so a value written under the
        // wrong key is caught.
        var value = 3
        for ((slider, key) in sliders) {
            activity.slide(slider, value)
            assertEquals(key, value, prefs.getInt(key, 0))
            value += 10
        }
    }

    @Test
    fun powerSettingsStoreTheThresholdAndShowTheBattery() {
        val power = open(PowerSettingActivity::class.java)
        assertSlidersStore(power, mapOf(R.id.seek_bar_battery_threshold to "battery_level"))

        // A battery-changed broadcast with level 42 must show as "42%".
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("42%", power.findViewById<TextView>(R.id.tv_current_battery).text.toString())
    }

    @Test
    fun quietHoursTimerAndItsTimes() {
        val timeZone = open(TimeZoneSettingActivity::class.java)
        // The timer switch flips "timer_enabled" on and then off again.
        timeZone.tap(R.id.iv_flash_alert_switch)
        assertTrue(prefs.getBoolean("timer_enabled", false))
        timeZone.tap(R.id.iv_flash_alert_switch)
        assertFalse(prefs.getBoolean("timer_enabled", true))

        // Each time row opens a TimePickerDialog, which pickTime fills in.
        timeZone.tap(R.id.cl_start_container)
        pickTime(22, 30)
        timeZone.tap(R.id.cl_stop_container)
        pickTime(7, 5)
        assertEquals(22, prefs.getInt("start_time_hrs", 0))
        assertEquals(30, prefs.getInt("start_time_min", 0))
        assertEquals(7, prefs.getInt("end_time_hrs", 0))
        assertEquals(5, prefs.getInt("end_time_min", 0))
        assertEquals("22:30", timeZone.findViewById<TextView>(R.id.tv_start_time_value).text.toString())
        // Single-digit hours and minutes are shown zero-padded: 7 and 5 become "07:05".
        assertEquals("07:05", timeZone.findViewById<TextView>(R.id.tv_stop_time_value).text.toString())
    }

    private fun pickTime(hour: Int, minute: Int) {
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        dialog.updateTime(hour, minute)
        // Calling the positive-button click directly acts like pressing OK, so the dialog's time
        // listener runs.
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
    }

    @Test
    fun backControlsCloseTheirScreens() {
        // Most screens close from iv_back_arrow, but the time screen uses iv_back and the torch
        // screen uses cl_flash_container.
        val backs = mapOf(
            GeneralSettingsActivity::class.java to R.id.iv_back_arrow,
            ModeSettingsActivity::class.java to R.id.iv_back_arrow,
            AdvanceSettingsActivity::class.java to R.id.iv_back_arrow,
            CallSettingActivity::class.java to R.id.iv_back_arrow,
            SmsSettingActivity::class.java to R.id.iv_back_arrow,
            PowerSettingActivity::class.java to R.id.iv_back_arrow,
            TimeZoneSettingActivity::class.java to R.id.iv_back,
            TorchActivity::class.java to R.id.cl_flash_container
        )
        for ((screen, back) in backs) {
            val activity = open(screen)
            activity.tap(back)
            assertTrue(screen.simpleName, activity.isFinishing)
        }
    }

    @Test
    fun torchTurnsOnAndOffAndGoesOffOnPause() {
        val controller = Robolectric.buildActivity(TorchActivity::class.java).setup()
        val torch = controller.get()
        // Tapping the off image lights the torch and shows the on image; tapping that turns it
        // off.
        torch.tap(R.id.img_view_torch_off)
        assertTrue(shadowOf(cameraManager).getTorchMode("0"))
        assertEquals(View.VISIBLE, torch.findViewById<View>(R.id.img_view_torch_on).visibility)
        torch.tap(R.id.img_view_torch_on)
        assertFalse(shadowOf(cameraManager).getTorchMode("0"))

        torch.tap(R.id.img_view_torch_off)
        // Pausing while the torch is lit must switch it off.
        controller.pause()
        assertFalse(shadowOf(cameraManager).getTorchMode("0"))
    }
}
