/*
 * Stand-in for the premium helper library's app utilities (com.telriro.premiumhelper), which no
 * registry serves: the ExternalUtils interface of the app's copy of the library, done with the
 * platform's own calls.
 */
package com.telriro.premiumhelper.app_utils

import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Process
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.telriro.premiumhelper.PremiumHelper
import java.util.concurrent.TimeUnit

/**
 * Answers the ExternalUtils calls with Android framework and AppCompat calls, and keeps no state
 * of its own. Intents go out through start, which adds FLAG_ACTIVITY_NEW_TASK when the context is
 * not an Activity. Store links first try the market scheme and fall back to the web page when no
 * app handles it. A destination activity is stored as its class name in an extra and is turned
 * back into a class with Class.forName.
 */
internal class PhExternalUtils : ExternalUtils {

    override fun getProcessName(context: Context): String {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
            ?: context.packageName
    }

    override fun isOnMainProcess(context: Context): Boolean = getProcessName(context) == context.packageName

    override fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    override fun getApplicationName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    override fun getApplicationIcon(context: Context): Int = context.applicationInfo.icon

    override fun getInstalledDate(context: Context): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime

    override fun getDaysSinceInstall(context: Context): Int =
        TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - getInstalledDate(context)).toInt()

    override fun createChooser(context: Context, intent: Intent, title: String) {
        start(context, Intent.createChooser(intent, title))
    }

    override fun createChooserWithHappyMoment(activity: AppCompatActivity, intent: Intent, title: String, requestCode: Int) {
        // Coming back from the chooser is not an app start.
        PremiumHelper.getInstance().ignoreNextAppStart()
        activity.startActivityForResult(Intent.createChooser(intent, title), requestCode)
    }

    override fun createChooser(context: Context, intent: Intent, requestCode: Int) {
        val chooser = Intent.createChooser(intent, null)
        if (context is Activity) context.startActivityForResult(chooser, requestCode) else start(context, chooser)
    }

    override fun getDestinationActivity(intent: Intent): Class<*> =
        Class.forName(intent.getStringExtra(EXTRA_DESTINATION_ACTIVITY) ?: throw IllegalArgumentException("no destination activity"))

    override fun putDestActivityExtra(intent: Intent, activity: Class<*>): Intent =
        intent.putExtra(EXTRA_DESTINATION_ACTIVITY, activity.name)

    override fun setDayMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    override fun setNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    }

    override fun openGooglePlay(context: Context) {
        try {
            start(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")))
        } catch (e: ActivityNotFoundException) {
            openUrl(context, "https://play.google.com/store/apps/details?id=${context.packageName}")
        }
    }

    override fun openGooglePlay(activity: Activity, googlePlay: Boolean) {
        if (googlePlay) openGooglePlay(activity)
        else openUrl(activity, "https://play.google.com/store/apps/details?id=${activity.packageName}")
    }

    override fun openUrl(context: Context, link: String) {
        try {
            start(context, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            Log.w("PhExternalUtils", "no app opens $link", e)
        }
    }

    override fun openApplicationSettings(context: Context) {
        start(context, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
    }

    override fun isPackageInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    override fun isPackageInstalled(context: Context, packageNames: List<String>): Boolean =
        packageNames.any { isPackageInstalled(context, it) }

    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private companion object {
        const val EXTRA_DESTINATION_ACTIVITY = "ph_destination_activity"
    }
}
