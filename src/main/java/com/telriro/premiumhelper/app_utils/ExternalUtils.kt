package com.telriro.premiumhelper.app_utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import java.lang.reflect.InvocationTargetException

/**
 * Implementations cannot redeclare the requestCode = 0 default of createChooserWithHappyMoment,
 * because Kotlin overrides always inherit defaults from this interface. Changing the default here
 * changes it for every implementation and every caller that omits the argument. Both createChooser
 * and isPackageInstalled are overloaded, so an added parameter must not make calls ambiguous.
 */
interface ExternalUtils {
    /**
     *  Get the name of the running process
     */
    fun getProcessName(context: Context) : String

    /**
     *  Check whether the code is running in the application's main process
     */
    fun isOnMainProcess(context: Context) : Boolean

    /**
     *  Get the name of the current version of the application
     */
    fun getVersionName(context: Context): String

    /**
     *  Get the app's name as a string
     */
    fun getApplicationName(context: Context): String

    /**
     *  Get the icon of the application
     */
    fun getApplicationIcon(context: Context): Int

    /**
     *  Get the date of application installation
     */
    fun getInstalledDate(context: Context): Long

    /**
     *  Get the number of days since the application was installed
     */
    fun getDaysSinceInstall(context: Context): Int

    /**
     *  Create a chooser with a custom title
     */
    fun createChooser(context: Context, intent: Intent, title: String)

    /**
     * Create a chooser with happy moment
     */
    fun createChooserWithHappyMoment(
        activity: AppCompatActivity,
        intent: Intent,
        title: String,
        requestCode: Int = 0
    )

    /**
     *  Create a chooser with a request code
     */
    fun createChooser(context: Context, intent: Intent, requestCode: Int)

    /**
     *  Get the class of the destination activity from the extras
     */
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun getDestinationActivity(intent: Intent): Class<*>

    /**
     *  Put the class name of the destination activity to Extras
     */
    fun putDestActivityExtra(intent: Intent, activity: Class<*>): Intent

    /**
     *  Set the theme of the application as "light"
     */
    fun setDayMode()

    /**
     *  Set the theme of the application as "dark"
     */
    fun setNightMode()

    /**
     * Open application's page
     */
    fun openGooglePlay(context: Context)

    /**
     * Open application's page in Google Play or browser
     */
    fun openGooglePlay(activity: Activity, googlePlay: Boolean)

    /**
     * Open the given link
     */
    fun openUrl(context: Context, link: String)

    /**
     *  Open application settings in system settings
     */
    fun openApplicationSettings(context: Context)

    /**
     * Checks if this package is installed
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean

    /**
     * Checks if the packages in the list are installed
     */
    fun isPackageInstalled(
        context: Context,
        packageNames: List<String>
    ): Boolean
}
