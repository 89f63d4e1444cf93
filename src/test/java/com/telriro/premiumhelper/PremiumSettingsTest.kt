/*
 * Checks the helper's settings screen and its remove-ads row. The screen is opened through
 * settingsApi.openSettingActivity from a plain host activity and then started from the captured
 * intent. The "Remove ads" row is found by its text and must be visible while
 * PremiumHelper.purchasedForTest is false, and gone after the flag is set and the screen resumes.
 * SettingsTestApp is the application for these tests through @Config, so
 * PremiumHelper.getInstance() runs under it.
 */
package com.telriro.premiumhelper

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telriro.premiumhelper.ui.settings.PHSettingsActivity
import com.telriro.premiumhelper.ui.settings.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class SettingsTestApp : PremiumApplication(false)

/** The premium helper's settings screen: opened as the app opens it, its remove-ads row follows the purchase state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SettingsTestApp::class)
class PremiumSettingsTest {

    @After
    fun unpaid() {
        // The flag is global, so it is reset after each test.
        PremiumHelper.purchasedForTest = false
    }

    @Test
    fun removeAdsRowShowsOnlyWithoutPurchase() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PremiumHelper.getInstance().settingsApi.openSettingActivity(host, Settings.Config.Builder().build())
        val started = shadowOf(host).nextStartedActivity
        assertEquals(PHSettingsActivity::class.java.name, started.component!!.className)

        val controller = Robolectric.buildActivity(PHSettingsActivity::class.java, started).setup()
        // The rows are found by position: the first child of the content view, then its first
        // child; a change in that layout nesting breaks this lookup.
        val rows = (controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup)
            .getChildAt(0) as ViewGroup
        // first throws if no row's text is "Remove ads".
        val removeAds = (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text == "Remove ads" }
        assertEquals(View.VISIBLE, removeAds.visibility)

        PremiumHelper.purchasedForTest = true
        // Pausing and resuming makes the screen read the purchase state again.
        controller.pause().resume()
        assertEquals(View.GONE, removeAds.visibility)
    }
}
