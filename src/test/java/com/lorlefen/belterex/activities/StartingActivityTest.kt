package com.lorlefen.belterex.activities

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.permissions.PermissionGroups
import com.lorlefen.belterex.R
import com.lorlefen.belterex.new_activities.HomeActivity
import com.lorlefen.belterex.new_activities.PermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class StartingActivityTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    private val connectivity get() = app.getSystemService(ConnectivityManager::class.java)

    private fun notFirstInstall() {
        app.getSharedPreferences("flash_app", Context.MODE_PRIVATE).edit().putBoolean("is_first_install", false).commit()
    }

    private fun launch(): StartingActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(app, StartingActivity::class.java)
        return Robolectric.buildActivity(StartingActivity::class.java, intent).setup().get()
    }

    /** Lets the splash's delayed coroutines run until it opens the next screen. */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }

    private fun nextScreen(activity: Activity): String {
        var started: Intent? = null
        waitUntil { started = shadowOf(activity).nextStartedActivity; started != null }
        return started!!.component!!.className
    }

    @Test
    fun launcherWithoutPermissionsOpensPermissionActivity() {
        notFirstInstall()
        val splash = launch()
        assertEquals(PermissionActivity::class.java.name, nextScreen(splash))
    }

    @Test
    fun launcherWithPermissionsOpensHomeAsNonPremium() {
        notFirstInstall()
        shadowOf(app).grantPermissions(*PermissionGroups.cameraPermissions)
        assertEquals(HomeActivity::class.java.name, nextScreen(launch()))
        // Billing answers unpaid, so Home keeps offering to remove ads.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(android.view.View.VISIBLE, home.findViewById<android.view.View>(R.id.iv_remove_ads).visibility)
    }

    @Test
    fun firstInstallGoesThroughVideo() {
        assertEquals(VideoActivity::class.java.name, nextScreen(launch()))

        val video = Robolectric.buildActivity(VideoActivity::class.java).setup().get()
        video.findViewById<android.view.View>(R.id.iv_close).performClick()
        assertEquals(PermissionActivity::class.java.name, nextScreen(video))
        assertFalse(app.getSharedPreferences("flash_app", Context.MODE_PRIVATE).getBoolean("is_first_install", true))
    }

    @Test
    fun offlineShowsInternetDialogAndOkMovesOn() {
        notFirstInstall()
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val sdk = Build.VERSION.SDK_INT
        // Before Android 12 an offline start waits on the dialog; later versions go on at once.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
        try {
            val splash = launch()
            waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            assertTrue(shadowOf(splash).nextStartedActivity == null)
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.view.View>(R.id.btn_ok)!!.performClick()
            assertEquals(PermissionActivity::class.java.name, nextScreen(splash))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun permissionScreenAllowRequestsAndOpensHomeExitCloses() {
        val screen = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        screen.findViewById<android.view.View>(R.id.btn_allow).performClick()
        waitUntil { shadowOf(screen).lastRequestedPermission != null }
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(PermissionGroups.cameraPermissions.toList(), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        assertEquals(HomeActivity::class.java.name, nextScreen(screen))

        val other = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        other.findViewById<android.view.View>(R.id.btn_exit).performClick()
        assertTrue(other.isFinishing)
    }
}
