package com.lorlefen.belterex.utils

import android.app.ActivityManager
import android.app.Service
import android.content.Context
import com.lorlefen.belterex.FlashLightForegroundServices.FlashOnCallForegroundService
import com.lorlefen.belterex.gpstracker.LocationMonitoringService

object CommonFunc {

    @JvmStatic
    fun isMyServiceRunning(context: Context): Boolean =
        isServiceRunning(context, FlashOnCallForegroundService::class.java)

    @JvmStatic
    fun isMyLocationServiceRunning(context: Context): Boolean =
        isServiceRunning(context, LocationMonitoringService::class.java)

    /**
     * getRunningServices still lists the caller's own services.
     */
    @Suppress("DEPRECATION")
    private fun isServiceRunning(context: Context, service: Class<out Service>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == service.name }
    }
}
