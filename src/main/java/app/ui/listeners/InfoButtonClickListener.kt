package app.ui.listeners

import android.app.Activity
import android.util.Log
import android.view.View
import app.permissions.openSettings
import app.permissions.showPrivacyPolicy

/** Info button (Home, advanced settings): opens the settings screen, else the privacy policy. */
class InfoButtonClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = target as Activity
        try {
            openSettings(activity)
        } catch (e: Exception) {
            Log.e("PHSettings", "Error opening settings: ${e.message}")
            showPrivacyPolicy(activity)
        }
    }
}
