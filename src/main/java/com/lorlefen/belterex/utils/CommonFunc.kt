package com.lorlefen.belterex.utils

import android.content.Context
import helpers.ServiceStatus

/**
 * The older screens' "is it running" checks.
 */
object CommonFunc {

    /** The older generation's call-flash service. */
    @JvmStatic
    fun isMyServiceRunning(context: Context): Boolean = ServiceStatus.isServiceRunning(
        context, "com.lorlefen.belterex.FlashLightForegroundServices.FlashOnCallForegroundService"
    )

    @JvmStatic
    fun isMyLocationServiceRunning(context: Context): Boolean = ServiceStatus.isLocationTrackingActive(context)
}
