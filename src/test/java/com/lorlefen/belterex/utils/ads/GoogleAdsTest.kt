/*
 * Tests the GoogleAds singleton in two ways. An instance fetched from a later activity must hold
 * that activity as its context, even after the first activity has finished. appOpenAdd with
 * showAfterLoad must call the caller's callback once when a cached app-open ad is shown and then
 * dismissed.
 */
package com.lorlefen.belterex.utils.ads

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.lorlefen.belterex.utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoogleAdsTest {
    /**
     * Only create() runs, which is enough to give GoogleAds a live activity.
     */
    private fun activity() = Robolectric.buildActivity(Activity::class.java).create().get()

    @Test
    fun aLaterActivityGetsAdsThroughItself() {
        val first = activity()
        GoogleAds.getInstance(first, SessionManager.getInstance(first))
        // The first activity is finished, so an instance still holding it would fail the check
        // below.
        first.finish()
        val second = activity()
        assertSame(second, GoogleAds.getInstance(second, SessionManager.getInstance(second)).context)
    }

    @Test
    fun aDismissedAppOpenAdReleasesTheCallerOnce() {
        val host = activity()
        // The stand-in never loads an ad, so a cached one that is shown and dismissed is put in place.
        GoogleAds::class.java.getDeclaredField("appOpenAd").apply { isAccessible = true }.set(null, object : AppOpenAd() {
            override fun show(activity: Activity, callback: FullScreenContentCallback) {
                callback.onAdShowedFullScreenContent()
                callback.onAdDismissedFullScreenContent()
            }
        })
        var released = 0
        GoogleAds.getInstance(host, SessionManager.getInstance(host)).appOpenAdd(showAfterLoad = true) { released++ }
        // Exactly one call, so the callback is neither skipped nor repeated.
        assertEquals(1, released)
    }
}
