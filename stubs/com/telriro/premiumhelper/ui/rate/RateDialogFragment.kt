/*
 * Stand-in for the premium helper library's rate-us dialog (com.telriro.premiumhelper), which no
 * registry serves: it asks for a rating and, on Rate, opens the app's store page.
 */
package com.telriro.premiumhelper.ui.rate

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.telriro.premiumhelper.PremiumHelper

class RateDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("Enjoying the app?")
            .setMessage("Please rate it on Google Play.")
            .setPositiveButton("Rate") { _, _ -> PremiumHelper.getInstance().utils.openGooglePlay(requireContext()) }
            .setNegativeButton("Later", null)
            .create()

    companion object {
        const val TAG = "ph_rate_dialog"

        fun newInstance(source: String) = RateDialogFragment().apply {
            arguments = Bundle().apply { putString("source", source) }
        }
    }
}
