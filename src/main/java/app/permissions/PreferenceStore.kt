/*
 * Wraps the private "flash_app" SharedPreferences file; writes use apply(), so they are saved to
 * disk asynchronously.
 */
package app.permissions

import android.content.Context
import android.content.SharedPreferences

class PreferenceStore(context: Context) {

    companion object{
        @JvmField
        var instance: PreferenceStore? = null
    }

    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("flash_app", Context.MODE_PRIVATE)

    fun getDouble(key: String): Double {
        val text = prefs.getString(key, null)
        return (text ?: "").toDouble()
    }

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean){
        prefs.edit().putBoolean(key, value).apply()
    }
}
