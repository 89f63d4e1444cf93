/*
 * Thin top-level helpers: permission checks that count external-storage writes as granted on
 * scoped-storage Android versions, and one-line calls forwarded to the shared helper instance for
 * the privacy policy, app-start skipping, happy moments, premium offers, analytics events and the
 * settings screen. Each forwarding call fetches that instance through getInstance() at call time
 * and keeps no state of its own.
 */
package app.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import app.logging.AppLog

import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.ui.settings.Settings

fun isPermissionGranted(context: Context, permission: String): Boolean {
    // Write access to external storage is treated as granted where it is no longer requested
    if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
        // From API 30 up, the code logs a warning and reports the permission as granted without
        // asking the system.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            AppLog.logger.w("Do not request WRITE_EXTERNAL_STORAGE on Android ${Build.VERSION.SDK_INT}")
            return true
        }
        // On API 29 the write permission counts as granted only when the app is not running in
        // legacy external storage mode.
        if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) && !Environment.isExternalStorageLegacy()) {
            return true
        }
    }
    // Every other permission, and write access on API 28 and below, goes to the real runtime
    // check.
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * A permission passes only if isPermissionGranted returns true for it, so an empty argument list
 * gives true.
 */
fun hasPermissions(context: Context, vararg permissions: String) = permissions.all {
    isPermissionGranted(context, it)
}

fun showPrivacyPolicy(activity: Activity) {
    PremiumHelper.getInstance().showPrivacyPolicy(activity)
}

fun ignoreNextAppStart() {
    PremiumHelper.getInstance().ignoreNextAppStart()
}

fun onHappyMoment(activity: AppCompatActivity) {
    AppLog.logger.d("onHappyMoment: Activity=%s", activity.javaClass.simpleName)
    PremiumHelper.getInstance().onHappyMoment(activity, -1, 1000)
}

fun showOffering(activity: Activity, name: String) {
    PremiumHelper.getInstance().showPremiumOffering(activity, name)
}

fun sendEvent(name: String) {
    PremiumHelper.getInstance().analytics
        .sendEvent(name)
}

fun openSettings(activity: Activity) {
    // The settings screen opens with a default config, since the builder has no options set.
    val config = Settings.Config.Builder()
        .build()
    PremiumHelper.getInstance().settingsApi.openSettingActivity(activity, config)
}
