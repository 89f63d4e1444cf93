/*
 * Runs the splash screen. After remote config is fetched and two seconds pass, it releases the
 * billing connections, checks connectivity and starts a once-per-second poll that decides where
 * the user goes. Online starts call setUpAppRock, while offline starts move on at once, or through
 * a blocking dialog below API 31. The poll in onResumeCall waits for premium status or a non-null
 * inAppSubs. Then next either navigates directly or shows a splash interstitial before gotoNext
 * picks the target screen. isDelayDone gates the poll and its restart in onResume, and onPause
 * cancels the shared jobs.
 */
package com.lorlefen.belterex.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import com.lorlefen.belterex.ApplicationGlobal
import com.lorlefen.belterex.R
import com.lorlefen.belterex.ads_libs.AppLovinUtils
import com.lorlefen.belterex.databinding.ActivitySplashBinding
import com.lorlefen.belterex.databinding.DialogInternetBinding
import com.lorlefen.belterex.new_activities.HomeActivity
import com.lorlefen.belterex.new_activities.PermissionActivity
import com.lorlefen.belterex.utils.CommonMethods
import com.lorlefen.belterex.utils.Constants
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mankirat.approck.lib.Utils
import com.mankirat.approck.lib.activity.SubsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartingActivity : BaseActivity<ActivitySplashBinding>() {

    /**
     * Set by showInternetDialog. It runs when the user taps OK, and again whenever
     * hideInternetDialog closes a visible dialog, so it carries the offline navigation.
     */
    private var finishCallback: (() -> Unit)? = null
    /**
     * Always reports "SplashActivity"; assignments are ignored.
     */
    override var className: String
        get() = "SplashActivity"
        set(value) {}

    /**
     * Built on first access, which onDestroy also triggers through hideInternetDialog. It is not
     * cancelable, so only OK or hideInternetDialog closes it.
     */
    private val internetDialog: AlertDialog by lazy {
        val binding = DialogInternetBinding.inflate(LayoutInflater.from(this), null, false)

        MaterialAlertDialogBuilder(this@StartingActivity, R.style.RoundShapeTheme)
            .setCancelable(false)
            .setView(binding.root)
            .create()
            .apply {
                binding.btnOk.setOnClickListener {
                    dismiss()
                    finishCallback?.invoke()
                }
                // Transparent window background so only the inflated layout is drawn.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
    }

    override fun createBinding(): ActivitySplashBinding =
        ActivitySplashBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // When invoked, this closes the offline dialog, which also runs any stored finishCallback.
        internetCallback = {
            hideInternetDialog()
        }


            firebaseRemoteConfigFetch {

                // Tied to this screen: leaving it within the two seconds cancels the block.
                lifecycleScope.launch(Dispatchers.IO) {
                    delay(2000)

                    withContext(Dispatchers.Main) {
                        // Releases both billing connections and clears the references. The poll in
                        // onResumeCall then waits until inAppSubs is non-null again.
                        inAppManager?.disconnectConnection()
                        inAppManager = null
                        inAppSubs?.disconnectConnection()
                        inAppSubs = null
                        appRockAds()
                        // Set before onResumeCall so its loop can pass, and so later onResume
                        // calls restart the poll.
                        isDelayDone = true
                        checkNetwork()
                        onResumeCall()
                        val adId = firebaseRemoteConfig.getString("app_open_ad_id")
                        ApplicationGlobal.getInstance().appOpenManager?.setAdId(adId)
                        ApplicationGlobal.getInstance().appOpenManager?.loadInterstitial(ApplicationGlobal.getInstance())
                    }
                }
            }




    }
    var isDelayDone = false
    private fun permission(): Boolean = permissionManager.isPermissions(this, Constants.Permissions.PERMISSIONS_MULTIPLE)

    fun checkNetwork() {
        // With permissions granted this is HomeActivity, otherwise PermissionActivity. A missing
        // is_first_install key counts as a first launch, which sends the user to VideoActivity
        // instead.
        val nextScreen = if (permission()) HomeActivity::class.java else PermissionActivity::class.java
        val isFirst = sharedPrefManager.getBoolean("is_first_install", true)

        Utils.hasInternetConnection(this) { isConnected ->
            if (isConnected) {
                hideInternetDialog()
                setUpAppRock()

            } else {
                // On API 31 and up an offline start navigates at once. Older versions show the
                // dialog and navigate only after OK or a later hide.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (isFirst) {
                        startActivity(Intent(this@StartingActivity, VideoActivity::class.java))
                    } else {
                        startActivity(Intent(this@StartingActivity, nextScreen))
                    }
                    // finishAffinity clears this activity and those below it in the task, so back
                    // does not return to the splash.
                    finishAffinity()
                } else {
                    showInternetDialog {
                        if (isFirst) {
                            startActivity(Intent(this@StartingActivity, VideoActivity::class.java))
                        } else {
                            startActivity(Intent(this@StartingActivity, nextScreen))
                        }
                        finishAffinity()
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Both jobs run in detached IO scopes, not lifecycleScope, so they are cancelled here.
        // onResume restarts them only once isDelayDone is true.
        job?.cancel()
        job = null

        jobIsSplashOpen?.cancel()
        jobIsSplashOpen = null
    }
    companion object {
        /**
         * Companion fields are shared by every instance, so a new splash cancels an earlier one's
         * jobs through onResumeCall.
         */
        private var job: Job? = null
        private var jobIsSplashOpen: Job? = null
        /**
         * Set true five seconds after onResumeCall unless a pause cancels the timer first; nothing
         * here resets it.
         */
        var isSplashEnd = false
    }

    override fun onDestroy() {
        isDelayDone = false
        // Hiding a visible dialog here also runs the stored finishCallback.
        hideInternetDialog()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (isDelayDone) {
            onResumeCall()
        }

    }
    fun onResumeCall() {
        job?.cancel()
        job = null
        // Example: if inAppSubs is ready at the first check, next runs about two seconds after
        // this call, one second of initial delay plus one more of waiting. Premium users skip the
        // wait for inAppSubs but are held while the offline dialog is visible.
        job = CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            // Poll every second until premium users can go on or the subscription client is ready
            while (true) {
                if (isPremium() && isDelayDone && !isShowing()) {
                    next(true)
                    return@launch
                }
                if (inAppSubs != null && isDelayDone) {
                    delay(1000)
                    // Premium status is read again here, after the extra second.
                    next(isPremium())
                    return@launch
                }
                delay(1000)
            }
        }
        jobIsSplashOpen?.cancel()
        jobIsSplashOpen = null
        // This is a separate timer; after five seconds it sets the shared isSplashEnd flag on the
        // main thread.
        jobIsSplashOpen = CoroutineScope(Dispatchers.IO).launch {
            delay(5000)
            withContext(Dispatchers.Main) {
                isSplashEnd = true
            }
        }
    }

    /**
     * Called on IO from the poll, it switches to Main for navigation. Non-premium users see the
     * splash interstitial first, and gotoNext runs in its callback.
     */
    private suspend fun next(isPremium: Boolean) {
        val nextScreen = if (permission()) HomeActivity::class.java else PermissionActivity::class.java
        val isFirst = sharedPrefManager.getBoolean("is_first_install", true)

        withContext(Dispatchers.Main) {
            if (isPremium) {
                if (isFirst) {
                    startActivity(Intent(this@StartingActivity, VideoActivity::class.java))
                } else {
                    startActivity(Intent(this@StartingActivity, nextScreen))
                }
                finishAffinity()
            } else {
                AppLovinUtils.loadInterstitialSplash(this@StartingActivity){
                    gotoNext(isFirst, nextScreen)
                }


            }
        }
    }

    /**
     * First launches always go to VideoActivity. Otherwise SubsActivity opens only when the
     * subs_screen flag is on and CommonMethods.getSubsScreenPeriod accepts the counter; if not,
     * nextScreen opens. Example: isFirst false, subs_screen true, period check false gives
     * nextScreen with from_splash.
     */
    fun gotoNext(isFirst: Boolean, nextScreen: Class<out BaseActivity<out ViewBinding>>) {

        val isSubScreen = firebaseRemoteConfig.getBoolean("subs_screen")
        val counter = firebaseRemoteConfig.getLong("subs_screen_visibility_count")

        val nextIntent = Intent(
            this@StartingActivity, if (isFirst) VideoActivity::class.java else nextScreen
        )

        val subsModelList = inAppSubs?.allProductList
        val selectedSubs = firebaseRemoteConfig.getString("selected_subs")

        // Static setup handed to SubsActivity before it starts. Its callback opens nextScreen,
        // never VideoActivity, since SubsActivity is reached only when isFirst is false.
        SubsActivity.setSelectedSubs(selectedSubs)
        SubsActivity.setPurchaseModel(subsModelList)
        SubsActivity.setCallback {
            startActivity(Intent(this@StartingActivity, nextScreen))
        }

        startActivity(
            if (isFirst) {
                Intent(this@StartingActivity, VideoActivity::class.java)
            } else {
                if (isSubScreen) {
                    if (CommonMethods.getSubsScreenPeriod(sharedPrefManager, counter)) {
                        Intent(this@StartingActivity, SubsActivity::class.java)
                    } else {
                        nextIntent
                    }
                } else {
                    nextIntent
                }
            }.apply {
                // Added whenever the subs flag is on, even when nextIntent is opened instead.
                if (!isFirst && isSubScreen) {
                    putExtra("from_splash", true)
                }
            }
        )
        finishAffinity()
    }

    private fun showInternetDialog(finishCallback: (() -> Unit)? = null) {
        // Each call replaces the stored callback. Show is skipped when already visible, so
        // repeated offline checks do not stack dialogs.
        this@StartingActivity.finishCallback = finishCallback
        if (!internetDialog.isShowing) internetDialog.show()
    }

    private fun hideInternetDialog() {
        if (internetDialog.isShowing) {
            internetDialog.dismiss()
            finishCallback?.invoke()
        }
    }

    /**
     * Read on Main because the poll calling this runs on IO.
     */
    private suspend fun isShowing(): Boolean = withContext(Dispatchers.Main) {
        internetDialog.isShowing
    }
}
