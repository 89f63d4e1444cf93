/*
 * Stand-in for the premium helper library's core (com.telriro.premiumhelper), which no registry
 * serves. There is no billing and no ad network behind it: hasActivePurchase() is false (only a
 * test's own call may set it), the premium offer opens and can sell nothing, the happy moment shows
 * no ad, analytics events go to logcat. The privacy policy opens the app's policy URL.
 */
package com.telriro.premiumhelper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.telriro.premiumhelper.app_utils.ExternalUtils
import com.telriro.premiumhelper.app_utils.PhExternalUtils
import com.telriro.premiumhelper.support.ContactSupportApi
import com.telriro.premiumhelper.support.EmailContactSupportApi
import com.telriro.premiumhelper.ui.premium.PremiumOfferingActivity
import com.telriro.premiumhelper.ui.rate.RateDialogFragment
import com.telriro.premiumhelper.ui.settings.SettingsApi

class PremiumHelper private constructor(private val application: Application) {

    val settingsApi = SettingsApi()
    val utils: ExternalUtils = PhExternalUtils()
    val analytics = Analytics()
    val contactSupportApi: ContactSupportApi = EmailContactSupportApi()
    val shareApi = ShareApi()

    /** Set by ignoreNextAppStart; the stand-in shows nothing at app start, so nothing clears it. */
    var isNextAppStartIgnored = false
        private set

    fun hasActivePurchase(): Boolean = purchasedForTest

    fun showPremiumOffering(activity: Activity, source: String) {
        activity.startActivity(PremiumOfferingActivity.intent(activity, source))
    }

    fun showPremiumOffering(source: String) {
        application.startActivity(
            PremiumOfferingActivity.intent(application, source).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun showPrivacyPolicy(activity: Activity) {
        utils.openUrl(activity, PRIVACY_POLICY_URL)
    }

    /** The app names no terms-and-conditions page, so there is nothing to open. */
    fun showTermsAndConditions(activity: Activity) {
        Log.w(TAG, "showTermsAndConditions: no terms URL is configured")
    }

    fun ignoreNextAppStart() {
        isNextAppStartIgnored = true
    }

    /** A happy moment would show an interstitial; there is none, so nothing shows. */
    fun onHappyMoment(activity: AppCompatActivity, themeResId: Int, delay: Int) {
        Log.d(TAG, "onHappyMoment: ${activity.javaClass.simpleName} (no ad to show)")
    }

    fun showRateDialog(fragmentManager: FragmentManager, source: String) {
        RateDialogFragment.newInstance(source).show(fragmentManager, RateDialogFragment.TAG)
    }

    /** No consent form is needed when no ads are served. */
    fun showConsentDialog(activity: AppCompatActivity) {
        Log.d(TAG, "showConsentDialog: no ads, no consent needed")
    }

    class Analytics {
        fun sendEvent(name: String) {
            Log.d(TAG, "event: $name")
        }
    }

    class ShareApi {
        /** Offers the app's store link to the share sheet. */
        fun shareApp(context: Context) {
            val link = "https://play.google.com/store/apps/details?id=${context.packageName}"
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
            val chooser = Intent.createChooser(intent, null)
            if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooser)
        }
    }

    companion object {
        private const val TAG = "PremiumHelper"

        /** The app's privacy policy page (the URL its older main screen opens). */
        private const val PRIVACY_POLICY_URL = "https://privacy-policy.example/"

        private var instance: PremiumHelper? = null

        /** For tests only: makes hasActivePurchase() answer true. Nothing in the app sets it. */
        @VisibleForTesting
        @JvmStatic
        var purchasedForTest = false

        @JvmStatic
        fun getInstance(): PremiumHelper =
            instance ?: throw IllegalStateException("PremiumApplication.onCreate has not set up PremiumHelper")

        internal fun init(application: Application) {
            if (instance == null) instance = PremiumHelper(application)
        }
    }
}
