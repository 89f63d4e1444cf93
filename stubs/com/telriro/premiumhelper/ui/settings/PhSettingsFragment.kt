/*
 * Stand-in for the premium helper library's settings list (com.telriro.premiumhelper), which no
 * registry serves: one row each for rating the app, removing ads (hidden while premium), the
 * privacy policy, sharing the app and the app version, each bound through SettingsApi.
 */
package com.telriro.premiumhelper.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.telriro.premiumhelper.PremiumHelper

class PhSettingsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val api = PremiumHelper.getInstance().settingsApi
        val padding = (16 * resources.displayMetrics.density).toInt()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        fun row(label: String): TextView = TextView(context).apply {
            text = label
            textSize = 18f
            setPadding(padding, padding, padding, padding)
            list.addView(this)
        }
        api.bindRateView(row("Rate us"))
        api.bindRemoveAdsView(row("Remove ads"))
        api.bindPrivacyView(row("Privacy policy"))
        api.bindShareAppView(row("Share app"))
        api.bindAppVersionView(row("Version " + PremiumHelper.getInstance().utils.getVersionName(context)))
        return list
    }
}
