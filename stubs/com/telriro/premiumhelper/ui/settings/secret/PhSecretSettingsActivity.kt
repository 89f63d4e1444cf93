/*
 * Stand-in for the premium helper library's secret (debug) settings screen (com.telriro.premiumhelper),
 * which no registry serves. It is opened only after TestyUtils allows it, which the stand-in never
 * does; a call is logged and opens nothing.
 */
package com.telriro.premiumhelper.ui.settings.secret

import android.util.Log
import androidx.appcompat.app.AppCompatActivity

class PhSecretSettingsActivity private constructor() {

    companion object {
        fun start(activity: AppCompatActivity) {
            Log.w("PhSecretSettings", "secret settings are not part of the stand-in (${activity.javaClass.simpleName})")
        }
    }
}
