/*
 * Checks the notification's play/pause receiver: the manifest declares it once, and each onReceive
 * flips "app_enable" in the "flash_app" preferences, posts notification 2 and broadcasts
 * "update_ui".
 */
package com.lorlefen.belterex.utils

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationPlayPauseTest {

    @Test
    fun playPauseFlipsFlashAlertsAndTellsHome() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("flash_app", Context.MODE_PRIVATE)
        val tap = Intent(app, CommonMethods.PlayPauseReceiver::class.java)
        // queryBroadcastReceivers reads the manifest, so exactly one receiver must answer this
        // explicit intent.
        assertEquals(1, app.packageManager.queryBroadcastReceivers(tap, 0).size)

        CommonMethods.PlayPauseReceiver().onReceive(app, tap)
        assertFalse(prefs.getBoolean("app_enable", true))
        assertNotNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(2))
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "update_ui" })

        // A second tap flips the flag back to true.
        CommonMethods.PlayPauseReceiver().onReceive(app, tap)
        assertTrue(prefs.getBoolean("app_enable", false))
    }
}
