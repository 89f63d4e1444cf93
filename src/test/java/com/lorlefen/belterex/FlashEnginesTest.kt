/*
 * Drives the call-flash foreground service, two "is_alert" FlashOnCallService variants and the
 * notification listener through real broadcasts and the shared "flash_app" preferences, then
 * counts torch turn-ons on a simulated back camera. setUp installs the camera, sets the battery
 * and blink timings and clears the PreferenceStore static; the After method raises each engine's
 * stop flag. flashesAfter is the only clock: it sleeps in 20 ms steps and idles the main looper so
 * that blink threads run and torch callbacks are delivered. Because torchOn is never reset within
 * a test, every assertion compares a running total against an earlier reading.
 */
package com.lorlefen.belterex

import android.app.ActivityManager
import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.permissions.PreferenceStore
import com.lorlefen.belterex.flash_light_foreground_services.FlashOnCallForegroundService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger

/** Flash on calls and on chosen apps' notifications, counted on the torch of a back camera. */
@RunWith(RobolectricTestRunner::class)
class FlashEnginesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("flash_app", Context.MODE_PRIVATE)
    /**
     * Counts only transitions to enabled, so one increment is one flash; turning the torch off is
     * not counted.
     */
    private val torchOn = AtomicInteger()
    private val cameraManager = app.getSystemService(CameraManager::class.java)
    private val back = ShadowCameraCharacteristics.newCameraCharacteristics()

    @Before
    fun setUp() {
        PreferenceStore.instance = null // a static: it would keep an earlier test's preferences
        // The only camera, id "0", faces back and reports a flash, so any search for a back camera
        // with a torch lands on it.
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameraManager).addCamera("0", back)
        // The callback is posted to the main looper, so counts appear only when that looper is
        // idled, which flashesAfter and phoneState do.
        cameraManager.registerTorchCallback(object : CameraManager.TorchCallback() {
            override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
                if (enabled) torchOn.incrementAndGet()
            }
        }, Handler(Looper.getMainLooper()))
        // Battery capacity 80 is the level that the "battery at the threshold" gate later writes
        // as battery_level.
        shadowOf(app.getSystemService(BatteryManager::class.java))
            .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        // commit rather than apply, so the timings are stored before any service created below
        // reads them.
        prefs.edit().putInt("flash_on_time", 5).putInt("flash_off_time", 5).putInt("flash_delay", 20)
            .putInt("sms_flash_on_time", 5).putInt("sms_flash_off_time", 5).commit()
    }

    @After
    fun stopBlinking() {
        // Raises the stop flag of all three engines so that no blink thread outlives its test; the
        // 100 ms wait gives the threads time to notice it.
        FlashOnCallForegroundService.callEnded = true
        com.lorlefen.belterex.FlashLightServices.FlashOnCallService.stopBlinkingMarshmallow = true
        com.lorlefen.belterex.flash_light_services.FlashOnCallService.stopBlinkingMarshmallow = true
        flashesAfter(100)
        // Cleared again so that the next test starts from a fresh PreferenceStore.
        PreferenceStore.instance = null
    }

    /** Torch-on count after letting the blink threads run for [ms]. */
    private fun flashesAfter(ms: Int): Int {
        // Integer division: 300 gives 15 steps of 20 ms, and anything under 20 gives no wait at
        // all, so the call only reads the count.
        repeat(ms / 20) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A cumulative total since setUp, not the flashes within this window.
        return torchOn.get()
    }

    /** The service as HomeActivity starts it, listed as running. */
    private fun startCallService() {
        // Creates the service and delivers one start command, with flags 0 and start id 1.
        Robolectric.buildService(FlashOnCallForegroundService::class.java).create().startCommand(0, 1)
        // Replaces the running-services list with this service alone, so that a className match
        // such as CommonFunc.isFlashServiceRunning does sees it as running.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply {
                service = ComponentName(app, FlashOnCallForegroundService::class.java)
            }))
    }

    /** The camera goes away mid-blink (a torch call fails, as when another app takes it) and comes back. */
    private fun cameraFailsMidBlink(): Int {
        // With the camera gone the torch calls fail; the second reading, taken after the camera is
        // back, is the baseline that a later "blinks again" must beat.
        shadowOf(cameraManager).removeCamera("0")
        flashesAfter(100)
        shadowOf(cameraManager).addCamera("0", back)
        return flashesAfter(100)
    }

    /** The flags of the receivers registered for "is_alert". */
    private fun alertReceiverFlags() = shadowOf(app).registeredReceivers
        .filter { it.intentFilter.hasAction("is_alert") }.map { it.flags }

    private fun phoneState(state: String) {
        // The same phone-state broadcast that the system sends, carrying EXTRA_STATE; idling
        // afterwards lets the receivers run before the caller reads counts.
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, state))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun ringingBlinksUntilTheCallEndsAndTheNextCallBlinksAgain() {
        startCallService()
        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        assertTrue(flashesAfter(300) > 0)

        // After IDLE the total must stay flat across two 200 ms windows, which shows that blinking
        // really stopped rather than slowed.
        phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        val afterCall = flashesAfter(200)
        assertEquals(afterCall, flashesAfter(200))

        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        assertTrue(flashesAfter(300) > afterCall)
    }

    @Test
    fun aRingAfterTheTorchFailedMidBlinkBlinksAgain() {
        startCallService()
        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        assertTrue(flashesAfter(200) > 0)
        val failed = cameraFailsMidBlink()
        // A fresh RINGING after the failed torch calls must start a new blink run.
        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        assertTrue(flashesAfter(200) > failed)
    }

    @Test
    fun eachGateKeepsTheTorchDark() {
        startCallService()
        // The timer window starts one hour ahead: at hour 23 it is 0 to 1, so the current hour is
        // always outside it.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val audioManager = app.getSystemService(AudioManager::class.java)
        val gates = listOf<Pair<String, () -> Unit>>(
            "flash on call off" to { prefs.edit().putBoolean("flash_on_call", false).commit() },
            "app off" to { prefs.edit().putBoolean("app_enable", false).commit() },
            "silent ringer, silent mode off" to { audioManager.ringerMode = AudioManager.RINGER_MODE_SILENT },
            "outside the timer window" to {
                prefs.edit().putBoolean("timer_enabled", true)
                    .putInt("start_time_hrs", (hour + 1) % 24).putInt("end_time_hrs", (hour + 2) % 24).commit()
            },
            // Last, since it stops the service.
            "battery at the threshold" to { prefs.edit().putInt("battery_level", 80).commit() },
        )
        for ((name, gate) in gates) {
            // Each pass first undoes the earlier gates' keys and the ringer mode so that only one
            // gate acts. battery_level is not removed, which is why that gate runs last.
            prefs.edit().remove("flash_on_call").remove("app_enable").remove("timer_enabled").commit()
            audioManager.ringerMode = AudioManager.RINGER_MODE_NORMAL
            gate()
            phoneState(TelephonyManager.EXTRA_STATE_RINGING)
            // The count is cumulative, so 0 here also requires every earlier gate to have stayed
            // dark; the gate's name is the failure message.
            assertEquals(name, 0, flashesAfter(200))
        }
    }

    @Test
    fun appsChosenInOtherAppsActivityMakeTheirNotificationsBlink() {
        val chosen = "com.example.chosen"
        val packageManager = shadowOf(app.packageManager)
        // A package with a MAIN/LAUNCHER activity and the label "Chosen", so the apps screen lists
        // it by that label.
        packageManager.installPackage(PackageInfo().apply {
            packageName = chosen
            applicationInfo = ApplicationInfo().apply { packageName = chosen; nonLocalizedLabel = "Chosen" }
        })
        val launcher = ComponentName(chosen, "$chosen.Main")
        packageManager.addActivityIfNotPresent(launcher)
        packageManager.addIntentFilterForActivity(launcher,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })

        val screen = Robolectric.buildActivity(OtherAppsActivity::class.java).setup()
        val list = screen.get().findViewById<RecyclerView>(R.id.recycler_view_apps)
        // Waits up to 100 × 20 ms for the adapter to be set, and stops waiting once it is.
        repeat(100) { if (list.adapter == null) flashesAfter(20) }
        // An explicit measure and layout make the RecyclerView create its row views, which the
        // search below needs.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_package_name).text == "Chosen" }
        row.findViewById<View>(R.id.image_view_switch).performClick()
        screen.pause()

        // Turns on other-app flashing and sets 3 flashes, the count that the SMS screen stores.
        prefs.edit().putBoolean("flash_other_apps", true).putInt("sms_number_of_flashes", 3).commit()
        val listener = Robolectric.buildService(NotificationAccessAccessibilityService::class.java).create().get()
        listener.onNotificationPosted(notificationFrom("com.example.other"))
        // A package that was not chosen gives no flash; the chosen one then gives exactly 3.
        assertEquals(0, flashesAfter(200))
        listener.onNotificationPosted(notificationFrom(chosen))
        assertEquals("the number of flashes set on the SMS screen", 3, flashesAfter(300))
    }

    @Test
    fun theFlashOnCallServicesBlinkWhenStartedWithAnAlert() {
        // This one blinks only within 100 km of a saved place.
        prefs.edit().putString("location_list", "[{\"lat\":48.85,\"long\":2.35}]")
            .putString("live_lat", "40.4").putString("live_long", "-3.7").commit()
        Robolectric.buildService(com.lorlefen.belterex.flash_light_services.FlashOnCallService::class.java).create()
        app.sendBroadcast(Intent("is_alert"))
        assertEquals("far from the saved place", 0, flashesAfter(200))
        // Now about 0.01° off in each axis, roughly 1.3 km at this latitude, which is inside the
        // range.
        prefs.edit().putString("live_lat", "48.86").putString("live_long", "2.34").commit()
        app.sendBroadcast(Intent("is_alert"))
        assertTrue(flashesAfter(200) > 0)
        // Stops this variant and moves the fix away again, so later flashes come only from the
        // second variant.
        com.lorlefen.belterex.flash_light_services.FlashOnCallService.stopBlinkingMarshmallow = true
        prefs.edit().putString("live_lat", "40.4").commit()
        val nearPlace = flashesAfter(100)

        // The other FlashOnCallService variant blinks on "is_alert" without the location check
        // above, and must recover after a failed torch call.
        Robolectric.buildService(com.lorlefen.belterex.FlashLightServices.FlashOnCallService::class.java).create()
        app.sendBroadcast(Intent("is_alert"))
        assertTrue(flashesAfter(200) > nearPlace)
        val failed = cameraFailsMidBlink()
        app.sendBroadcast(Intent("is_alert"))
        assertTrue("the next alert after a failed torch call", flashesAfter(200) > failed)
    }

    @Test
    fun theLocationServiceTakesAlertsWithNoSavedPlaceOrTwoNearOnes() {
        Robolectric.buildService(com.lorlefen.belterex.flash_light_services.FlashOnCallService::class.java).create()
        app.sendBroadcast(Intent("is_alert"))
        // With no saved place the alert is ignored; the two saved places that follow both lie near
        // the live fix.
        assertEquals("no saved place", 0, flashesAfter(100))
        prefs.edit().putString("location_list", "[{\"lat\":48.85,\"long\":2.35},{\"lat\":48.86,\"long\":2.34}]")
            .putString("live_lat", "48.86").putString("live_long", "2.34").commit()
        app.sendBroadcast(Intent("is_alert"))
        assertTrue(flashesAfter(200) > 0)
    }

    @Test
    fun alertReceiversTakeOnlyTheAppsOwnAlertsAndGoWhenTheirServiceStops() {
        val call = Robolectric.buildService(FlashOnCallForegroundService::class.java).create()
        val places = Robolectric.buildService(com.lorlefen.belterex.flash_light_services.FlashOnCallService::class.java).create()
        Robolectric.buildService(com.lorlefen.belterex.FlashLightServices.FlashOnCallService::class.java).create()
        // Each of the three services registers one "is_alert" receiver with RECEIVER_NOT_EXPORTED.
        assertEquals(List(3) { Context.RECEIVER_NOT_EXPORTED }, alertReceiverFlags())
        call.destroy()
        places.destroy()
        // Destroying two services leaves only the receiver of the one still created.
        assertEquals(listOf(Context.RECEIVER_NOT_EXPORTED), alertReceiverFlags())
    }

    @Test
    fun ringingNearASavedPlaceStaysDarkAndFarFromItBlinks() {
        // Grants fine, coarse and background location, so the call service can take its location
        // branch.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // The live position is about 60 m from the saved place.
        prefs.edit().putBoolean("location_enabled", true)
            .putString("location_list", "[{\"lat\":48.8584,\"long\":2.2945,\"locationName\":\"Eiffel Tower\"}]")
            .putString("live_lat", "48.8588").putString("live_long", "2.2950").commit()
        startCallService()
        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        assertEquals(0, flashesAfter(200))

        phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        prefs.edit().putString("live_lat", "48.8606").putString("live_long", "2.3376").commit() // 3 km away
        startCallService() // near the place it stopped itself
        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        assertTrue(flashesAfter(300) > 0)
    }

    /**
     * The package serves as both package and op package, with id 1, no tag, an empty Notification
     * and the current user, posted now.
     */
    private fun notificationFrom(pkg: String) = StatusBarNotification(pkg, pkg, 1, null, 0, 0,
        Notification(), Process.myUserHandle(), null, System.currentTimeMillis())
}
