/*
 * Stand-in for the com.mankirat.approck ads and subscription library, which no registry serves:
 * its connectivity check, answered from the system's ConnectivityManager.
 */
package com.mankirat.approck.lib

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object Utils {

    /** Hands [callback] true when the active network offers internet access, false otherwise. */
    fun hasInternetConnection(context: Context, callback: (Boolean) -> Unit) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
        callback(capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
    }
}
