package helpers

import android.app.ActivityManager
import android.content.Context

import com.lorlefen.belterex.flash_light_foreground_services.FlashOnCallForegroundService

/**
 * Tells whether one of the app's own services is running. ActivityManager still lists the
 * caller's own services on current releases.
 */
object ServiceStatus {

    @JvmStatic
    fun isFlashServiceRunning(context: Context): Boolean =
        isServiceRunning(context, FlashOnCallForegroundService::class.java.name)

    @JvmStatic
    fun isLocationTrackingActive(context: Context): Boolean =
        isServiceRunning(context, "com.lorlefen.belterex.gpstracker.LocationMonitoringService")

    @Suppress("DEPRECATION")
    private fun isServiceRunning(context: Context, className: String): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == className }
    }
}
