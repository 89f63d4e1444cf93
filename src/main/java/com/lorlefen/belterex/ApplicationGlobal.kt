/*
 * Application class that stores itself as a process-wide singleton in onCreate and applies day
 * mode. It sets up the crash screen library to stay silent in the background while showing error
 * details and tracking activities. It also gives WorkManager a default configuration and builds a
 * permission requester lazily on first access.
 */
package com.lorlefen.belterex

import android.annotation.SuppressLint
import android.util.Log
import androidx.work.Configuration
import app.belterex.settings.SettingsSingletonProvider
import app.permissions.PermissionRequester
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.lorlefen.belterex.ads_libs.AppOpenManager
import com.telriro.premiumhelper.PremiumHelper
import app.ui.listeners.ApplicationInitializer

class ApplicationGlobal : UltraFlashApp(false), Configuration.Provider {

    init {
        // The created Lazy is not kept.
        lazy(ApplicationInitializer(this, 1))
    }

    /**
     * The requester is built on first access, not at application start.
     */
    val permissionRequester : PermissionRequester by lazy(SettingsSingletonProvider())

    /**
     * Created eagerly with the application object, before onCreate runs.
     */
    val appOpenManager: AppOpenManager? = AppOpenManager()


    /**
     * Application on Create method
     */

    override fun onCreate() {
        super.onCreate()
        Log.e("ApplicationGlobal","onCreate", null)
        // Must run before any getInstance call; reading the lateinit instance earlier throws
        // UninitializedPropertyAccessException.
        instance = this
        PremiumHelper.getInstance().utils.setDayMode()
        initCustomCrash()
    }

    private fun initCustomCrash() {
        Log.e("ApplicationGlobal", "initCustomCrash", null)
        CaocConfig.Builder.create().backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT).showErrorDetails(true).trackActivities(true).apply()
    }


    /**
     * A new default configuration is built on every read of this property.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    companion object{
        @SuppressLint("StaticFieldLeak")
        @get:JvmName("instance")
        lateinit var instance: ApplicationGlobal

        @JvmStatic
        fun getInstance(): ApplicationGlobal = instance

    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Log.e("ApplicationGlobal","onTrimMemory", null)
    }

}
