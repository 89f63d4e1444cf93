/*
 * Runs the older generation's activities, fragments, services and receivers under Robolectric,
 * starting each one directly rather than from the launcher. The tests share the "flash_app"
 * preferences, a fake back camera with a flash that backFlashCamera registers as id "0", and the
 * torch helper that reads that camera's torch mode. Before each test the PreferenceStore singleton
 * is cleared and TedPermission's content provider is installed; the singleton is cleared again
 * after each test. Waits on real time go through waitFor, which sleeps and idles the main looper
 * in turn and returns the final result for the test to assert. checkHost runs the same walk
 * through the tabs against both MainActivity hosts.
 */
package com.lorlefen.belterex

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.lorlefen.belterex.FlashLightForegroundServices.FlashOnCallForegroundService
import com.lorlefen.belterex.FlashLightReceivers.FlashBlinkingReceiver
import com.lorlefen.belterex.FlashLightWorkManager.RegisterReceiverWorkManager
import com.lorlefen.belterex.activities.ViewLocationActivity
import com.gun0912.tedpermission.provider.TedPermissionProvider
import app.belterex.settings.TorchPulseThread
import app.belterex.settings.TorchStrobeThread
import app.permissions.PreferenceStore
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.ui.premium.PremiumOfferingActivity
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

/** The older generation's screens and call pipeline, each started directly. */
@RunWith(RobolectricTestRunner::class)
class OlderGenerationTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read fetches the preferences again from the application.
     */
    private val prefs get() = context.getSharedPreferences("flash_app", Context.MODE_PRIVATE)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until the condition holds or the time runs out. */
    private fun waitFor(millis: Long, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        return condition()
    }

    /**
     * Registers camera "0" facing back with a flash, so a back camera with a torch exists for the
     * code under test. Tests call this before they start the screen or service that uses the
     * torch.
     */
    private fun backFlashCamera(): CameraManager {
        val manager = context.getSystemService(CameraManager::class.java)
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(manager).addCamera("0", characteristics)
        return manager
    }

    /**
     * Any exception from the shadow counts as off, so the helper keeps working while camera "0" is
     * removed in anAlertAfterTheTorchFailedMidBlinkBlinksAgain.
     */
    private fun torch(camera: CameraManager) = runCatching { shadowOf(camera).getTorchMode("0") }.getOrDefault(false)

    /** TedPermission's provider, as the system creates it from the manifest. */
    @Before
    fun installTedPermissionProvider() {
        // Sets the provider up under this authority, so it is created and attached before any
        // activity is built.
        Robolectric.setupContentProvider(TedPermissionProvider::class.java, "com.lorlefen.belterex.tedpermissionprovider")
    }

    /** The shared store keeps the preferences of the test that created it. */
    @Before
    @After
    fun forgetPreferenceStore() {
        PreferenceStore.instance = null
    }

    @Test
    fun splashMovesOnToMainActivity() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // peekNextStartedActivity leaves the intent in the queue, so the next line can still take
        // it. The 8 s wait is real time, slept in 20 ms steps.
        assertTrue(waitFor(8000) { shadowOf(splash).peekNextStartedActivity() != null })
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    /** Flash alerts first; a switch stores its key; torch tab; back; settings; back. */
    private fun checkHost(host: FragmentActivity, torchClass: Class<*>) {
        val camera = backFlashCamera()
        // The !! fails the walk at once if the container holds no fragment.
        fun shown() = host.supportFragmentManager.findFragmentById(R.id.frame_layout)!!
        fun tap(id: Int) { host.findViewById<View>(id).performClick(); idle() }
        idle()
        assertTrue(shown() is FlashAlertFragment)
        tap(R.id.image_view_flash_on_call)
        // The default is true, so only an explicit stored false passes; the tap must therefore
        // have written the switch.
        assertFalse(prefs.getBoolean("flash_on_call", true))
        // Location as Android 11 and later grant it, without background: the card opens the places.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        tap(R.id.cl_location_container)
        // generateSequence keeps taking started intents until none is left, and any stops at the
        // first one for the places screen, so screens started before it are skipped.
        assertTrue(generateSequence { shadowOf(host).nextStartedActivity }
            .any { it.component?.className == ViewLocationActivity::class.java.name })

        tap(R.id.ll_torch)
        assertEquals(torchClass, shown().javaClass)
        // The off image is shown while the torch is off, so tapping it turns the torch on; the on
        // image then turns it off.
        tap(R.id.img_view_torch_off)
        assertTrue(torch(camera))
        tap(R.id.img_view_torch_on)
        assertFalse(torch(camera))

        // Back returns from the torch tab to the flash alerts screen.
        host.onBackPressed(); idle()
        assertTrue(shown() is FlashAlertFragment)
        prefs.edit().putInt("flash_delay", 2000).commit() // as HomeActivity writes it
        tap(R.id.btn_advance_settings)
        assertTrue(shown() is app.belterex.settings.SettingsFragment)
        // The settings screen shows the stored interval with an ms suffix.
        assertEquals("2000ms", host.findViewById<TextView>(R.id.tv_flash_interval_numeric).text.toString())
        host.onBackPressed(); idle()
        assertTrue(shown() is FlashAlertFragment)
        // Each switch took the place of the screen before it.
        assertEquals(1, host.supportFragmentManager.fragments.count { it.id == R.id.frame_layout })
    }

    /**
     * Counts live threads of the given type across the whole JVM, so threads left over from
     * earlier tests would be counted too.
     */
    private fun running(type: Class<out Thread>) = Thread.getAllStackTraces().keys.count { it.isAlive && type.isInstance(it) }

    /** The settings tab's test buttons start no second flashing thread while one runs. */
    @Test
    fun settingsTabRunsOneTestThreadAtATime() {
        backFlashCamera()
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun tap(id: Int) { host.findViewById<View>(id).performClick(); idle() }
        tap(R.id.btn_advance_settings)
        prefs.edit().putInt("sms_number_of_flashes", 1).putInt("sms_flash_on_time", 1000)
            .putInt("number_of_flashes", 1).putInt("flash_delay", 300).commit()
        // Two SMS test taps and one settings test tap leave one pulse thread and no strobe. A
        // second SMS test does not start while the pulse runs, and neither does the settings test.
        tap(R.id.btn_settings_test_sms)
        tap(R.id.btn_settings_test_sms)
        tap(R.id.btn_settings_test_settings)
        assertEquals(1, running(TorchPulseThread::class.java))
        assertEquals(0, running(TorchStrobeThread::class.java))

        // A single flash of 1000 ms ends well within the 3 s wait.
        assertTrue(waitFor(3000) { running(TorchPulseThread::class.java) == 0 })
        // Start, stop, start: the sleep gives the stopped strobe 800 ms to end, so a count of 1
        // means only the second strobe is alive. The second strobe is stopped before the
        // assertion, so no strobe is left running if the check fails.
        tap(R.id.btn_settings_test_settings)
        tap(R.id.btn_stop_test_settings)
        tap(R.id.btn_settings_test_settings)
        Thread.sleep(800)
        val strobes = running(TorchStrobeThread::class.java)
        tap(R.id.btn_stop_test_settings)
        assertEquals("the stopped strobe has ended", 1, strobes)
    }

    @Test
    fun javaHostShowsEachTab() =
        checkHost(Robolectric.buildActivity(MainActivity::class.java).setup().get(), TorchFragment::class.java)

    @Test
    fun javaHostOpensThePolicyAndAsksForARating() {
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host.findViewById<View>(R.id.img_view_privacy_policy).performClick()
        // The policy link goes out as an intent whose data is the policy URL.
        assertTrue(generateSequence { shadowOf(host).nextStartedActivity }
            .any { it.dataString == "https://privacy-policy.example/" })
        // The rating dialog shows up only after some screen loads, so the torch tab is opened
        // again up to ten times until a dialog shows. The cast below fails the test if none
        // appeared.
        for (load in 1..10) {
            if (ShadowDialog.getLatestDialog()?.isShowing == true) break
            host.findViewById<View>(R.id.ll_torch).performClick(); idle()
        }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Accepting the rating stores ratingDone as true.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        assertTrue(prefs.getBoolean("ratingDone", false))
    }

    @Test
    fun kotlinHostShowsEachTab() = checkHost(
        Robolectric.buildActivity(com.lorlefen.belterex.activities.MainActivity::class.java).setup().get(),
        app.belterex.settings.TorchFragment::class.java
    )

    @Test
    fun kotlinHostOffersRemoveAdsUntilPaid() {
        // The controller is kept so the same activity can be paused and resumed later.
        val controller = Robolectric.buildActivity(com.lorlefen.belterex.activities.MainActivity::class.java).setup()
        val removeAds = controller.get().findViewById<View>(R.id.iv_remove_ads)
        assertEquals(View.VISIBLE, removeAds.visibility)
        removeAds.performClick()
        assertTrue(generateSequence { shadowOf(controller.get()).nextStartedActivity }
            .any { it.component?.className == PremiumOfferingActivity::class.java.name })
        // The flag stands in for a purchase, and the pause and resume let the screen check again
        // and hide the button. The finally block clears the flag so later tests start unpaid.
        PremiumHelper.purchasedForTest = true
        try {
            controller.pause().resume(); idle()
            assertEquals(View.GONE, removeAds.visibility)
        } finally {
            PremiumHelper.purchasedForTest = false
        }
    }

    @Test
    fun eachHostQueuesTheHourlyReceiverWorkOnce() {
        // Counts unfinished work tagged with the worker's class name.
        fun queued() = WorkManager.getInstance(context).getWorkInfosByTag(RegisterReceiverWorkManager::class.java.name)
            .get().count { !it.state.isFinished }
        // Four host setups, two of each kind, leave a single pending request, so a new host does
        // not queue the work a second time.
        repeat(2) { Robolectric.buildActivity(MainActivity::class.java).setup() }
        assertEquals(1, queued())
        repeat(2) { Robolectric.buildActivity(com.lorlefen.belterex.activities.MainActivity::class.java).setup() }
        assertEquals(1, queued())
    }

    @Test
    fun ringingBlinksUntilTheCallEnds() {
        val camera = backFlashCamera()
        prefs.edit().putInt("flash_on_time", 1500).putInt("number_of_flashes", 1).apply()
        // Running, as MainActivity leaves it.
        Robolectric.buildService(FlashOnCallForegroundService::class.java).create().startCommand(0, 1)
        // The shadow ActivityManager lists the service as running, for any code that checks the
        // running services.
        shadowOf(context.getSystemService(ActivityManager::class.java)).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply {
                service = ComponentName(context, FlashOnCallForegroundService::class.java)
            }))
        // Running the worker once should register the blinking receiver; the wait allows up to 5 s
        // for that.
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(RegisterReceiverWorkManager::class.java))
        assertTrue(waitFor(5000) {
            shadowOf(context).registeredReceivers.any { it.broadcastReceiver is FlashBlinkingReceiver }
        })

        fun phone(state: String) {
            context.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state))
            idle()
        }
        // Ringing turns the torch on within 1 s. Idle then sets the service's stopBlinking flag,
        // and the torch must be off again within 3 s, which covers the 1500 ms on-time of the
        // current flash.
        phone(TelephonyManager.EXTRA_STATE_RINGING)
        assertTrue(waitFor(1000) { torch(camera) })
        phone(TelephonyManager.EXTRA_STATE_IDLE)
        assertTrue(FlashOnCallForegroundService.stopBlinking)
        assertTrue(waitFor(3000) { !torch(camera) })
    }

    @Test
    fun anAlertAfterTheTorchFailedMidBlinkBlinksAgain() {
        val camera = backFlashCamera()
        // A 300 ms flash: the first alert must turn the torch on and then off again.
        prefs.edit().putInt("flash_on_time", 300).putInt("number_of_flashes", 1).apply()
        Robolectric.buildService(FlashOnCallForegroundService::class.java).create().startCommand(0, 1)
        // setPackage makes the broadcast explicit to this app's own package.
        fun alert() = context.sendBroadcast(Intent("is_alert").setPackage(context.packageName))
        alert()
        assertTrue(waitFor(1000) { torch(camera) } && waitFor(1000) { !torch(camera) })
        // The camera goes away between two flashes, so the next torch call fails, and comes back.
        val characteristics = camera.getCameraCharacteristics("0")
        shadowOf(camera).removeCamera("0")
        // The camera stays away for 400 ms, longer than one 300 ms flash, before the same
        // characteristics are put back.
        Thread.sleep(400)
        shadowOf(camera).addCamera("0", characteristics)
        alert()
        // The torch coming on again shows that a torch call failing mid-blink does not stop later
        // alerts from blinking.
        assertTrue(waitFor(1000) { torch(camera) })
    }
}
