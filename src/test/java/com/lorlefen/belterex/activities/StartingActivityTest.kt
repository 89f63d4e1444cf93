/*
 * Drives the launcher splash screen under Robolectric and checks which screen it opens next for
 * each starting state: first install, a returning user with or without camera permissions,
 * offline, a remote-config subscription offer, and an early exit. Each test first sets its state
 * through the "flash_app" preferences, granted permissions, system properties, the connectivity
 * shadow or Build.VERSION.SDK_INT. It then launches through launch() and reads the result through
 * nextScreen, which polls because the splash moves on from delayed work rather than at once. Any
 * global a test changes is put back in a finally block so later tests start from the usual state.
 */
package com.lorlefen.belterex.activities

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.permissions.PermissionGroups
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity
import com.lorlefen.belterex.R
import com.lorlefen.belterex.new_activities.HomeActivity
import com.lorlefen.belterex.new_activities.PermissionActivity
import com.mankirat.approck.lib.activity.SubsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** The crash handler finishes the last activity before it ends the process: this one stops it there. */
class StopBeforeExitActivity : Activity() {
    /**
     * A type of its own lets assertThrows match only this planned stop and not the
     * IllegalStateException handed to the crash handler.
     */
    class Stop : RuntimeException()
    override fun finish() = throw Stop()
}

@RunWith(RobolectricTestRunner::class)
class StartingActivityTest {

    /**
     * A getter, not a stored value, so every access reads the application Robolectric built for
     * the running test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Tests reach this service through its shadow to set the active network.
     */
    private val connectivity get() = app.getSystemService(ConnectivityManager::class.java)

    private fun notFirstInstall() {
        // Without this false value the splash goes to the video screen first; commit writes at
        // once, so the value is in place before launch() runs.
        app.getSharedPreferences("flash_app", Context.MODE_PRIVATE).edit().putBoolean("is_first_install", false).commit()
    }

    private fun launch(): StartingActivity {
        // Built like the home-screen launcher's intent, so the splash sees the same action and
        // category it gets on a device.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(app, StartingActivity::class.java)
        // setup() carries the activity through create, start, resume and visible; whatever it
        // opens next comes later from delayed work, which nextScreen waits for.
        return Robolectric.buildActivity(StartingActivity::class.java, intent).setup().get()
    }

    /** Lets the splash's delayed coroutines run until it opens the next screen. */
    private fun waitUntil(condition: () -> Boolean) {
        // Up to 100 rounds of idling the main looper and sleeping 100 ms, about ten seconds in
        // all, before failing; the sleep gives background threads time to post results back to the
        // main looper.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }

    private fun nextScreen(activity: Activity): String {
        var started: Intent? = null
        // nextStartedActivity removes the entry it returns, so the value is kept from inside the
        // condition rather than read a second time.
        waitUntil { started = shadowOf(activity).nextStartedActivity; started != null }
        return started!!.component!!.className
    }

    @Test
    fun launcherWithoutPermissionsOpensPermissionActivity() {
        notFirstInstall()
        val splash = launch()
        // No camera permission is granted here, so the splash stops at the permission screen.
        assertEquals(PermissionActivity::class.java.name, nextScreen(splash))
    }

    @Test
    fun launcherWithPermissionsOpensHomeAsNonPremium() {
        notFirstInstall()
        // The permission array is spread as varargs so every camera-group permission is granted
        // before launch.
        shadowOf(app).grantPermissions(*PermissionGroups.cameraPermissions)
        assertEquals(HomeActivity::class.java.name, nextScreen(launch()))
        // Billing answers unpaid, so Home keeps offering to remove ads.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(android.view.View.VISIBLE, home.findViewById<android.view.View>(R.id.iv_remove_ads).visibility)
    }

    @Test
    fun leavingTheSplashAtOnceOpensNothingLater() {
        notFirstInstall()
        val controller = Robolectric.buildActivity(StartingActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The splash is torn down right after its first idle, before its delay has run out.
        controller.pause().stop().destroy()
        // About six seconds of idling, so any delayed start that was not cancelled would have
        // fired and been recorded.
        repeat(60) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        // The delay flag stays false, so the timed step never ran after destroy.
        assertFalse(controller.get().isDelayDone)
    }

    @Test
    fun firstInstallGoesThroughVideo() {
        // No notFirstInstall() here, so the preferences hold no install flag and the splash treats
        // this as a first install.
        assertEquals(VideoActivity::class.java.name, nextScreen(launch()))

        val video = Robolectric.buildActivity(VideoActivity::class.java).setup().get()
        // Closing the video leads on to the permission screen and writes the install flag.
        video.findViewById<android.view.View>(R.id.iv_close).performClick()
        assertEquals(PermissionActivity::class.java.name, nextScreen(video))
        // Reading with a default of true means the check passes only if false was actually
        // written.
        assertFalse(app.getSharedPreferences("flash_app", Context.MODE_PRIVATE).getBoolean("is_first_install", true))
    }

    @Test
    fun remoteConfigShowsTheSubscriptionOfferEveryOtherLaunchAndContinueGoesOn() {
        notFirstInstall()
        // These two system properties are read as remote-config values; with a visibility count of
        // 2, the three launches below expect the offer on launches one and three and the
        // permission screen on launch two.
        System.setProperty("remote_config.subs_screen", "true")
        System.setProperty("remote_config.subs_screen_visibility_count", "2")
        // The finally block clears both properties so other tests see no offer settings.
        try {
            assertEquals(SubsActivity::class.java.name, nextScreen(launch()))
            assertEquals(PermissionActivity::class.java.name, nextScreen(launch()))
            // The third splash is kept so that, after Continue, the started queue can be read
            // through it again.
            val offered = launch()
            assertEquals(SubsActivity::class.java.name, nextScreen(offered))

            val offer = Robolectric.buildActivity(SubsActivity::class.java).setup().get()
            val goOn = ArrayList<android.view.View>()
            // The button is found by its shown text "Continue"; single() fails when there are no
            // matches or more than one.
            offer.window.decorView.findViewsWithText(goOn, "Continue", android.view.View.FIND_VIEWS_WITH_TEXT)
            (goOn.single() as Button).performClick()
            assertEquals(PermissionActivity::class.java.name, nextScreen(offered))
            // Continue must also close the offer screen.
            assertTrue(offer.isFinishing)
        } finally {
            System.clearProperty("remote_config.subs_screen")
            System.clearProperty("remote_config.subs_screen_visibility_count")
        }
    }

    @Test
    fun theManifestInstallsTheCrashScreenWhichShowsTheCrashDetails() {
        // Kept so the finally block can restore whatever handler was in place before the providers
        // replace it.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        try {
            // Each content provider the manifest declares is created by hand, and the handler
            // check below depends on their setup having run.
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
                Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
            }
            val handler = Thread.getDefaultUncaughtExceptionHandler()!!
            // Checks only the package prefix of the handler's class, so any handler class from
            // that library passes.
            assertTrue(handler.javaClass.name.startsWith("cat.ereza.customactivityoncrash."))
            // Makes this the last created activity; its creation then shows up in the crash log
            // checked below.
            Robolectric.buildActivity(StopBeforeExitActivity::class.java).setup()
            assertThrows(StopBeforeExitActivity.Stop::class.java) {
                // The message given here is the text searched for in the details dialog.
                handler.uncaughtException(Thread.currentThread(), IllegalStateException("torch unavailable"))
            }
            // The crash screen's start is read from the application shadow, not from an activity.
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(DefaultErrorActivity::class.java.name, intent.component!!.className)
            val screen = Robolectric.buildActivity(DefaultErrorActivity::class.java, intent).setup().get()
            screen.findViewById<android.view.View>(
                cat.ereza.customactivityoncrash.R.id.customactivityoncrash_error_activity_more_info_button).performClick()
            // The more-info button opens a dialog whose standard message view holds the crash
            // details.
            val details = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
            assertTrue(details.contains("IllegalStateException: torch unavailable"))
            assertTrue(details.contains("StopBeforeExitActivity created"))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    @Test
    fun offlineShowsInternetDialogAndOkMovesOn() {
        notFirstInstall()
        // A null active network is how the shadow reports being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val sdk = Build.VERSION.SDK_INT
        // Before Android 12 an offline start waits on the dialog; later versions go on at once.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
        try {
            val splash = launch()
            // The dialog is shown from delayed work, so the test polls for it.
            waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            assertTrue(shadowOf(splash).nextStartedActivity == null)
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.view.View>(R.id.btn_ok)!!.performClick()
            assertEquals(PermissionActivity::class.java.name, nextScreen(splash))
        } finally {
            // SDK_INT is a static field shared by every test in the process, so it is always
            // restored.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun permissionScreenAllowRequestsAndOpensHomeExitCloses() {
        val screen = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        screen.findViewById<android.view.View>(R.id.btn_allow).performClick()
        // The permission request is not made at the moment of the click, so the test polls until
        // it is recorded.
        waitUntil { shadowOf(screen).lastRequestedPermission != null }
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(PermissionGroups.cameraPermissions.toList(), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // A new IntArray holds only zeros, and 0 equals PackageManager.PERMISSION_GRANTED, so
        // every permission is reported as granted.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        assertEquals(HomeActivity::class.java.name, nextScreen(screen))

        val other = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        other.findViewById<android.view.View>(R.id.btn_exit).performClick()
        // Exit must close the permission screen and start nothing.
        assertTrue(other.isFinishing)
    }
}
