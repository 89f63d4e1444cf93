package com.lorlefen.belterex.utils

import android.app.ActivityManager
import android.content.Context

/**
 * Tells whether one of the app's own services is running. ActivityManager still lists the
 * caller's own services on current releases. Services are named by class name.
 */
object CommonFunc {

    /** The older generation's call-flash service. */
    @JvmStatic
    fun isMyServiceRunning(context: Context): Boolean = isServiceRunning(
        context, "com.lorlefen.belterex.FlashLightForegroundServices.FlashOnCallForegroundService"
    )

    /** The call-flash service. */
    @JvmStatic
    fun isFlashServiceRunning(context: Context): Boolean = isServiceRunning(
        context, "com.lorlefen.belterex.flash_light_foreground_services.FlashOnCallForegroundService")

    @JvmStatic
    fun isMyLocationServiceRunning(context: Context): Boolean =
        isServiceRunning(context, "com.lorlefen.belterex.gpstracker.LocationMonitoringService")

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isServiceRunning(context: Context, className: String): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == className }
    }
}
