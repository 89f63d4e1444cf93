/*
 * Connects settings-screen views and entry points to PremiumHelper features such as rating,
 * premium offering, legal pages, consent, support email, sharing and a hidden settings screen.
 * Each bind method installs a click listener that routes to a matching open method, sometimes
 * through a companion handler. Most open methods first cast the context to Activity or
 * AppCompatActivity and do nothing when the cast fails. Remove-ads and consent views also register
 * a lifecycle observer that refreshes their visibility on every resume.
 */
package com.telriro.premiumhelper.ui.settings

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.configuration.testy.TestyUtils
import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsApi {

    // region CLICK HANDLERS

    companion object {
        /**
         * Goes through the PremiumHelper singleton's settingsApi rather than a passed instance.
         * Nothing happens unless the view sits in an AppCompatActivity.
         */
        internal fun handleAppVersionClick(view: View, clickedView: View) {
            (view.context as? AppCompatActivity)?.let {
                PremiumHelper.getInstance().settingsApi.openSecretSettingActivity(it)
            }
        }

        private fun handleRateClick(api: SettingsApi, view: View, source: String, clickedView: View) {
            api.openRateAppDialog(view.context, source)
        }

        private fun handleRemoveAdsClick(api: SettingsApi, source: String, view: View) {
            api.openRemoveAdsScreen(source)
        }

        private fun handlePrivacyClick(api: SettingsApi, view: View, clickedView: View) {
            api.openPrivacyScreen(view.context)
        }
    }

    fun bindRateView(view: View, source: String = "preferences") {
        // The source label, "preferences" by default, is forwarded unchanged to the rate dialog.
        view.setOnClickListener { handleRateClick(this, view, source, it) }
    }

    fun bindRemoveAdsView(view: View, source: String = "preferences") {
        // Make it remain GONE for users after purchase on runtime either
        hideIfNonPremium(view)

        view.setOnClickListener { handleRemoveAdsClick(this, source, it) }
    }

    fun bindTermsView(view: View) {
        view.setOnClickListener { openTermsScreen(view.context) }
    }

    fun bindPrivacyView(view: View) {
        view.setOnClickListener { handlePrivacyClick(this, view, it) }
    }

    fun bindCustomerSupportView(view: View, email: String, subject: String? = null) {
        view.setOnClickListener { openCustomerSupportScreen(view.context, email, subject) }
    }

    fun bindShareAppView(view: View) {
        view.setOnClickListener { openShareAppDialog(view.context) }
    }

    fun bindAppVersionView(view: View) {
        view.setOnClickListener { handleAppVersionClick(view, it) }
    }

    fun bindCMPView(view: View) {
        // The context is read once at bind time and reused by every later click.
        val context = view.context

        // Make it remain GONE for users after purchase on runtime either
        hideIfNonPremium(view)

        view.setOnClickListener { openCMPDialog(context) }
    }

    // endregion

    // region PUBLIC vs INTERNAL DISPATCHER
    fun buildSettingsFragment(config: Settings.Config = Settings.Config.Builder().build()): PhSettingsFragment =
        PhSettingsFragment().apply {
            // The config travels as fragment arguments, so it is restored with the fragment when
            // Android recreates it.
            arguments = config.asBundle()
        }

    fun openSettingActivity(context: Context, config: Settings.Config = Settings.Config.Builder().build()) {
        // Delegates with the base activity class. Callers needing a subclass use
        // openCustomSettingActivity, whose bound limits the class to PHSettingsActivity subtypes.
        openCustomSettingActivity(context, config, PHSettingsActivity::class.java)
    }

    fun <T : PHSettingsActivity<*>> openCustomSettingActivity(
        context: Context,
        config: Settings.Config = Settings.Config.Builder().build(),
        activityClass: Class<T>
    ) {
        PHSettingsActivity.start(context, config, activityClass)
    }

    fun openSecretSettingActivity(activity: AppCompatActivity) {
        // The Testy check runs on the IO dispatcher, off the main thread. The launch is tied to
        // the activity's lifecycleScope, so it is cancelled if the activity is destroyed first.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            if (TestyUtils.checkIfTestyCouldBeUsed(activity)) {
                PhSecretSettingsActivity.start(activity)
            }
        }
    }

    fun openTermsScreen(context: Context) {
        (context as? Activity)?.let { activity ->
            PremiumHelper.getInstance().showTermsAndConditions(activity)
        }
    }

    fun openPrivacyScreen(context: Context) {
        (context as? Activity)?.let { activity ->
            PremiumHelper.getInstance().showPrivacyPolicy(activity)
        }
    }

    fun openCMPDialog(context: Context) {
        (context as? AppCompatActivity)?.let { activity ->
            activity.lifecycleScope.launch {
                // Runs in lifecycleScope on its default dispatcher, so the consent flow stops when
                // the activity is destroyed.
                PremiumHelper.getInstance().showConsentDialog(activity)
            }
        }
    }

    fun openCustomerSupportScreen(context: Context, email: String, subject: String?) {
        (context as? Activity)?.let { activity ->
            val api = PremiumHelper.getInstance().contactSupportApi
            // A null subject selects the overload without a subject instead of passing null
            // through.
            if (subject == null) api.openEmailApp(activity, email) else api.openEmailApp(activity, email, subject)
        }
    }

    fun openRateAppDialog(context: Context, source: String) {
        (context as? AppCompatActivity)?.let { activity ->
            val fragmentManager = activity.supportFragmentManager
            // Needs an AppCompatActivity for supportFragmentManager. A plain Activity context
            // makes the click do nothing.
            PremiumHelper.getInstance().showRateDialog(fragmentManager, source = source)
        }
    }

    fun openRemoveAdsScreen(source: String) {
        // Unlike the other open methods, this needs no context and always reaches PremiumHelper.
        PremiumHelper.getInstance().showPremiumOffering(source)
    }

    fun openShareAppDialog(context: Context) {
        PremiumHelper.getInstance().shareApi.shareApp(context)
    }

    /**
     * Hides the provided [view] if the user has an active premium subscription.
     * The visibility is updated each time the view's lifecycle owner is resumed.
     */
    private fun hideIfNonPremium(view: View) {
        (view.context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // Visibility is also set back to visible whenever no active purchase is reported
                // on resume. Nothing changes between resumes.
                view.isVisible = PremiumHelper.getInstance().hasActivePurchase().not()
            }
        })
    }
    // endregion
}
