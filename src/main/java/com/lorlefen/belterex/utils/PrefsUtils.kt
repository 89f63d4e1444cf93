package com.lorlefen.belterex.utils

import android.content.Context
import android.content.SharedPreferences
import com.lorlefen.belterex.ApplicationGlobal
import com.lorlefen.belterex.utils.ConstantValues.SharedPrefConstant

/**
 * The screens' preference helper. It writes the same "flash_app" file that PreferenceStore and the
 * services read, so a value saved here is what the flash pipeline sees.
 */
object PrefsUtils {

    private val preferences: SharedPreferences
        get() = ApplicationGlobal.instance.getSharedPreferences(SharedPrefConstant.FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic fun getBoolean(key: String, def: Boolean): Boolean = preferences.getBoolean(key, def)
    @JvmStatic fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
    @JvmStatic fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)
    @JvmStatic fun getInt(key: String, def: Int): Int = preferences.getInt(key, def)
    @JvmStatic fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()
    @JvmStatic fun save(key: String, value: Int) = putInt(key, value)

    /**
     * The saved places as the JSON list that the call-flash service reads from "location_list".
     */
    @JvmStatic
    fun saveLocations(json: String) {
        preferences.edit().putString(SharedPrefConstant.LOCATION_LIST, json).apply()
    }

    @JvmStatic
    fun hasSavedLocations(): Boolean = !preferences.getString(SharedPrefConstant.LOCATION_LIST, null).isNullOrEmpty()

    @JvmStatic
    fun getSavedLocations(prefs: PrefsUtils): String =
        prefs.preferences.getString(SharedPrefConstant.LOCATION_LIST, "") ?: ""

    /** A null id clears the selection. */
    @JvmStatic
    fun setSelectedLocationId(context: Context, id: String?) {
        preferences.edit().putString("selected_location_id", id).apply()
    }

    @JvmStatic
    fun getSelectedLocationId(): String? = preferences.getString("selected_location_id", null)
}
