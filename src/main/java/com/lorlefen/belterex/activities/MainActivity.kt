/*
 * Hosts the main screen: a toolbar, two bottom tabs and a frame that shows one of three fragments,
 * chosen by AppState.version (1 flash alert, 2 settings, 3 torch). Clicks and back presses set
 * that value and then call showCurrentScreen, which recolors the tabs and swaps the fragment.
 * onCreate also schedules hourly receiver re-registration, starts the flash-on-call and location
 * foreground services when they are not running, and requests a set of runtime permissions. A
 * denial for request code 34 shows a Snackbar that asks for location permission and can open the
 * app's settings page.
 */
package com.lorlefen.belterex.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentTransaction
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import base.BaseActivity
import base.PurchaseStateUpdate
import com.lorlefen.belterex.ApplicationGlobal
import com.lorlefen.belterex.BuildConfig
import com.lorlefen.belterex.FlashAlertFragment
import com.lorlefen.belterex.R
import com.lorlefen.belterex.flash_light_foreground_services.FlashOnCallForegroundService
import com.lorlefen.belterex.FlashLightWorkManager.RegisterReceiverWorkManager
import com.lorlefen.belterex.gpstracker.LocationMonitoringService
import com.google.android.material.snackbar.Snackbar
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.telriro.premiumhelper.PremiumHelper
import com.lorlefen.belterex.databinding.ActivityMainBinding
import app.belterex.settings.SettingsFragment
import app.belterex.settings.TorchFragment
import app.permissions.PermissionGroups
import app.permissions.PreferenceStore
import com.lorlefen.belterex.utils.CommonFunc
import app.permissions.hasPermissions
import app.permissions.showOffering
import app.permissions.showPrivacyPolicy
import lifecycle.hooks.ResumeHook
import timber.log.Timber as Logger
import app.net.NetUtils as AppState
import java.util.concurrent.TimeUnit

/**
 * Implements View.OnClickListener itself, so every tab and toolbar button wired in onCreate goes
 * through the single onClick below.
 */
public class MainActivity : BaseActivity<ActivityMainBinding>(), View.OnClickListener {

  override val screenName: String
    get() = "MainActivity"

  lateinit var toolbar: Toolbar

  /**
   * Reassigned to a new transaction on every showCurrentScreen call, so it only ever holds the
   * most recent one.
   */
  lateinit var fragmentTransaction: FragmentTransaction
  lateinit var preferenceStore: PreferenceStore
  /**
   * Underline views under the flash alert and torch tabs. showCurrentScreen reads them, so
   * onCreate must assign them before its first call to it, or the lateinit access throws.
   */
  lateinit var homeIndicator: View
  lateinit var torchIndicator: View

  override fun onPurchaseStateChanged(purchased: Boolean) {
    // Move to the main thread to interact with the UI
    runOnUiThread(PurchaseStateUpdate(this, purchased))
  }

  override fun createBinding() = ActivityMainBinding.inflate(layoutInflater)

  /**
   * From screen 2 or 3, back returns to screen 1 instead of leaving; only screen 1 runs the
   * default back. Example: on the torch screen (3), the first back shows FlashAlertFragment and
   * the second closes the activity.
   */
  override fun onBackPressed() {
    if (AppState.version == 1) {
      super.onBackPressed()
    } else {
      AppState.version = 1
      showCurrentScreen()
    }
  }

  @SuppressLint("NonConstantResourceId")
  override fun onClick(view: View) {
    // The flash alert tab and the back arrow both lead to screen 1; no click handled here selects
    // screen 2.
    when (view.id) {

      R.id.ll_flash_alert, R.id.img_view_back -> {
        AppState.version = 1
        showCurrentScreen()
      }

      R.id.ll_torch -> {
        AppState.version = 3
        showCurrentScreen()
      }
      R.id.iv_remove_ads -> {
         showOffering(this,"remove_ads_button")
      }
      R.id.img_view_privacy_policy -> {
         showPrivacyPolicy(this)
      }
    }
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    BaseActivity.applyWindowInsets(findViewById<ViewGroup>(android.R.id.content), binding.insetTop)

      // PreferenceStore.instance is created here if no earlier screen has set it; the elvis below
      // keeps preferenceStore non-null even if it is still null.
      if (PreferenceStore.instance == null) {
          PreferenceStore.instance = PreferenceStore(this)
      }
      preferenceStore = PreferenceStore.instance ?: PreferenceStore(this)

      toolbar = binding.toolbar
      homeIndicator = binding.viewHorizontalFlashAlert
      torchIndicator = binding.viewHorizontalTorch



      binding.imgViewBack.setOnClickListener(this)
      binding.ivRemoveAds.setOnClickListener(this)
      binding.ivCrossPromotion.visibility =
        View.GONE
      binding.imgViewPrivacyPolicy.setOnClickListener(this)
      binding.llFlashAlert.setOnClickListener(this)
      binding.llTorch.setOnClickListener(this)

        // Checked once at creation: the remove-ads button is shown only while PremiumHelper
        // reports no active purchase.
        binding.ivRemoveAds.visibility = if (PremiumHelper.getInstance().hasActivePurchase()) View.GONE else View.VISIBLE

      // The toolbar's own title is blanked so that only toolbarTitle shows text.
      toolbar.title = ""
      binding.toolbarTitle.text = resources.getString(R.string.home_title)
      setSupportActionBar(toolbar)

      // Every creation starts on screen 1, whatever AppState.version held before, for example 3
      // left over from an earlier torch screen.
      AppState.version = 1
      showCurrentScreen()
    // Re-register the receivers every hour, once: a later create keeps the work already queued
    val workRequest = PeriodicWorkRequest.Builder(
        RegisterReceiverWorkManager::class.java, 1, TimeUnit.HOURS
    ).build()
      // KEEP means a later onCreate leaves the already queued work and its schedule untouched.
      WorkManager.getInstance(this).enqueueUniquePeriodicWork("RegisterReceiverWorkManager", ExistingPeriodicWorkPolicy.KEEP, workRequest)


    // The flash service is started only when it is not already running. Any exception from
    // startForegroundService is printed and swallowed, so the rest of onCreate still runs.
    if(!CommonFunc.isFlashServiceRunning(this)) {
            try {
                startForegroundService(Intent(this@MainActivity, FlashOnCallForegroundService::class.java))
            }catch (e:Exception){
                e.printStackTrace()
            }
        }


        // Both callbacks are empty, so the outcome of this permission request changes nothing in
        // this activity.
        val permissionListener: PermissionListener = object : PermissionListener {
            override fun onPermissionGranted() {
            }

            override fun onPermissionDenied(deniedPermissions: List<String>) {
            }
        }

        TedPermission.create()
            .setPermissionListener(permissionListener)
            .setPermissions( Manifest.permission.WRITE_SETTINGS,
               Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.CAMERA,
                Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_PHONE_STATE)
            .check()
        // The location service is started only when it is not already active and both the requester
        // and the system report every location permission, including background location.
        if(!CommonFunc.isMyLocationServiceRunning(this)) {
            if(ApplicationGlobal.instance.permissionRequester
                    .hasAllPermissions(ApplicationGlobal.instance, PermissionGroups.locationPermissions) && hasPermissions(this,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            ) {
                // The service is started through ApplicationGlobal.instance rather than this
                // activity, so the intent is built on the application context too.
                val intent = Intent(ApplicationGlobal.instance, LocationMonitoringService::class.java)
                ApplicationGlobal.instance.startForegroundService(intent)
            }}
  }
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        // Only request code 34 is acted on; for any other code this handler just logs.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Logger.tag applies only to the next log call, which is why it is repeated before each
        // message.
        Logger.tag("MainActivity")
        Logger.i("onRequestPermissionResult")
        if (requestCode == 34) {
            if (grantResults.size == 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                Logger.tag("MainActivity")
                Logger.i("User interaction was cancelled.")
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.tag("MainActivity")
                Logger.i("Permission granted, updates requested, starting location updates")

            } else {
                // Permission denied.
                // Notify the user via a SnackBar and offer to open the app settings.
                val mListener =
                    View.OnClickListener { // Build intent that displays the App settings screen.
                        // Opens this app's details page in system settings, addressed by a
                        // "package" URI built from the application ID and launched with
                        // FLAG_ACTIVITY_NEW_TASK.
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri: Uri = Uri.fromParts(
                            "package",
                            BuildConfig.APPLICATION_ID, null)
                        intent.data = uri
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                       }
                // LENGTH_INDEFINITE keeps the Snackbar up until the user taps its action or it is
                // dismissed.
                val snackbar = Snackbar.make(
                        findViewById<View>(android.R.id.content),
                        "Please allow location permission", Snackbar.LENGTH_INDEFINITE)
                snackbar.setAction(getString(R.string.settings), mListener)
                snackbar.show()
            }
        }
    }
    companion object{
        @JvmField
        val initialState = 0
    }


  override fun onResume() {
      // ResumeHook runs before super.onResume, and the "app" preference is written as false on
      // every resume.
      ResumeHook.onResume(this)

    preferenceStore.putBoolean("app", false)

    super.onResume()
  }

  /**
   * Resets both tabs to black and hides both underlines, then highlights one tab and swaps in the
   * fragment that matches AppState.version. Screens 1 and 2 both highlight the flash alert tab.
   * For a value outside 1 to 3, no branch runs: the fragment stays, both tabs stay black and the
   * back button is shown.
   */
  fun showCurrentScreen() {

    homeIndicator.visibility = View.INVISIBLE
    torchIndicator.visibility = View.INVISIBLE
    ImageViewCompat.setImageTintList(binding.imgViewFlashAlert,
      ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)))
    ImageViewCompat.setImageTintList(binding.imgViewTorch,
      ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)))
    binding.textViewTorch.setTextColor(ContextCompat.getColor(this, R.color.black))
    binding.textViewFlashAlert.setTextColor(ContextCompat.getColor(this, R.color.black))
    // A fresh transaction is begun on each call, but it is committed only in the branch that
    // matches.
    fragmentTransaction = supportFragmentManager.beginTransaction()
    when {
      // When the activity is finishing, the method returns here with nothing committed and the
      // back button visibility left unchanged.
      isFinishing -> return
      AppState.version == 1 -> {
        ImageViewCompat.setImageTintList(binding.imgViewFlashAlert,
          ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary)))
        binding.textViewFlashAlert
          .setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
        homeIndicator.visibility = View.VISIBLE
        // The fragment replaces whatever frame_layout already holds; it has no tag.
        fragmentTransaction.replace(
          R.id.frame_layout,
          FlashAlertFragment(),
          null
        )
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        // commitAllowingStateLoss lets the swap go through even after state has been saved, though
        // the change may then be lost if the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss()
        binding.toolbarTitle.text = resources.getString(R.string.home_title)
      }
      AppState.version == 2 -> {
        ImageViewCompat.setImageTintList(binding.imgViewFlashAlert,
          ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary)))
        binding.textViewFlashAlert
          .setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
        homeIndicator.visibility = View.VISIBLE
        fragmentTransaction.replace(
          R.id.frame_layout,
          SettingsFragment(),
          null
        )
        // Screens 2 and 3 use the close transition, while screen 1 uses fade.
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
        fragmentTransaction.commitAllowingStateLoss()
        binding.toolbarTitle.text = resources.getString(R.string.settings_title)
      }
      AppState.version == 3 -> {
        binding.textViewTorch.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
        ImageViewCompat.setImageTintList(binding.imgViewTorch,
          ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary)))
        torchIndicator.visibility = View.VISIBLE
        fragmentTransaction.replace(
          R.id.frame_layout,
          TorchFragment(),
          null
        )
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
        fragmentTransaction.commitAllowingStateLoss()
        binding.toolbarTitle.text = resources.getString(R.string.torch_title)
      }
    }

    // The back button is hidden on the home screen
    if (AppState.version == 1)
      binding.imgViewBack.visibility =
        View.INVISIBLE
    else
      binding.imgViewBack.visibility = View.VISIBLE
  }

}
