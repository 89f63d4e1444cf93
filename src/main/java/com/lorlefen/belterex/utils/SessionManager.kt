package com.lorlefen.belterex.utils

import android.content.Context
import android.content.SharedPreferences
import app.permissions.PreferenceStore

/**
 * The older screens' and services' preference helper, on the same "flash_app" file as
 * PreferenceStore, so both generations read and write the same settings.
 */
class SessionManager private constructor(context: Context) {

    private val store = PreferenceStore(context)
    private val prefs: SharedPreferences = store.prefs

    companion object {
        fun getInstance(context: Context): SessionManager = SessionManager(context.applicationContext)
    }

    fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getInt(key: String, def: Int): Int = prefs.getInt(key, def)

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun getString(key: String, def: String?): String? = prefs.getString(key, def)

    /**
     * Doubles are stored as text (LocationMonitoringService writes "live_lat"/"live_long" that way).
     */
    fun getDouble(key: String): Double = store.getDouble(key)
}
