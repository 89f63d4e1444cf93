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
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import android.telephony.TelephonyManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlefen.belterex.flash_light_foreground_services.FlashOnCallForegroundService
import org.junit.After
import org.junit.Assert.assertFalse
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

/** Call, notification and app-choice flash jobs, with the torch of a shadow back camera. */
@RunWith(RobolectricTestRunner::class)
class FlashEnginesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("flash_app", Context.MODE_PRIVATE)
    private val camera = shadowOf(app.getSystemService(CameraManager::class.java))

    @Before
    fun setUp() {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        camera.addCamera("0", characteristics)
        shadowOf(app.getSystemService(BatteryManager::class.java))
            .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        // Long on-phases, so one lit phase is seen by polling.
        prefs.edit().putInt("flash_on_time", 400).putInt("flash_off_time", 50).putInt("flash_delay", 50)
            .putInt("sms_flash_on_time", 400).commit()
    }

    @After
    fun tearDown() {
        FlashOnCallForegroundService.callEnded = true
        Thread.sleep(500)
    }

    private fun startCallService() {
        Robolectric.buildService(FlashOnCallForegroundService::class.java).create().startCommand(0, 1)
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply {
                service = ComponentName(app, FlashOnCallForegroundService::class.java)
            }))
    }

    private fun phoneState(state: String) {
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, state))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether the torch is lit at some moment within [ms]. */
    private fun torchLitWithin(ms: Long): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            if (camera.getTorchMode("0")) return true
            Thread.sleep(10)
        }
        return false
    }

    @Test
    fun ringingBlinksUntilTheCallEndsAndTheNextCallBlinksAgain() {
        startCallService()
        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        assertTrue(torchLitWithin(1000))

        phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        Thread.sleep(600)
        assertFalse(torchLitWithin(500))

        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        assertTrue(torchLitWithin(1000))
    }

    @Test
    fun eachGateKeepsTheTorchDark() {
        startCallService()
        val now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val gates = listOf<Pair<String, () -> Unit>>(
            "flash on call off" to { prefs.edit().putBoolean("flash_on_call", false).commit() },
            "app off" to { prefs.edit().putBoolean("app_enable", false).commit() },
            "silent ringer" to {
                shadowOf(app.getSystemService(AudioManager::class.java)).setRingerMode(AudioManager.RINGER_MODE_SILENT)
            },
            "outside the timer window" to {
                prefs.edit().putBoolean("timer_enabled", true).putInt("start_time_hrs", (now + 1) % 24)
                    .putInt("start_time_min", 0).putInt("end_time_hrs", (now + 2) % 24).putInt("end_time_min", 0).commit()
            },
            // Last: a low battery stops the service.
            "battery at the threshold" to {
                prefs.edit().putInt("battery_level", 80).commit()
            },
        )
        for ((name, gate) in gates) {
            prefs.edit().remove("flash_on_call").remove("app_enable").remove("timer_enabled").remove("battery_level").commit()
            shadowOf(app.getSystemService(AudioManager::class.java)).setRingerMode(AudioManager.RINGER_MODE_NORMAL)
            gate()
            phoneState(TelephonyManager.EXTRA_STATE_RINGING)
            assertFalse(name, torchLitWithin(300))
        }
    }

    @Test
    fun appsChosenInOtherAppsActivityMakeTheirNotificationsBlink() {
        val chosen = "com.example.chosen"
        val packageManager = shadowOf(app.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            packageName = chosen
            applicationInfo = ApplicationInfo().apply { packageName = chosen; nonLocalizedLabel = "Chosen" }
        })
        val launcher = ComponentName(chosen, "$chosen.Main")
        packageManager.addActivityIfNotPresent(launcher)
        packageManager.addIntentFilterForActivity(launcher,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })

        val controller = Robolectric.buildActivity(OtherAppsActivity::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.recycler_view_apps)
        val end = System.currentTimeMillis() + 5000
        while (list.adapter == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.tv_package_name).text == "Chosen" }
        row.findViewById<android.view.View>(R.id.image_view_switch).performClick()
        controller.pause()
        assertTrue(prefs.getString("other_apps", "")!!.contains(chosen))

        prefs.edit().putBoolean("flash_other_apps", true).commit()
        val listener = Robolectric.buildService(NotificationAccessAccessibilityService::class.java).create().get()
        listener.onNotificationPosted(notificationFrom("com.example.other"))
        assertFalse(torchLitWithin(300))
        listener.onNotificationPosted(notificationFrom(chosen))
        assertTrue(torchLitWithin(1000))
    }

    private fun notificationFrom(pkg: String) = StatusBarNotification(pkg, pkg, 1, null, 0, 0,
        Notification(), Process.myUserHandle(), null, System.currentTimeMillis())
}
