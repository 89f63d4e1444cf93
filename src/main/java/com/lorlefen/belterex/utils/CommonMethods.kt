package com.lorlefen.belterex.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.lorlefen.belterex.R
import com.lorlefen.belterex.utils.ConstantValues.SharedPrefConstant

object CommonMethods {

    private const val CHANNEL_ID = "com.lorlefen.flashlight"
    /** The call-flash service posts its notification under this id (startForeground(2, ...)). */
    private const val NOTIFICATION_ID = 2
    private const val SUBS_SCREEN_COUNTER = "subs_screen_counter"

    /**
     * The call-flash service's foreground notification. state is "play" while "app_enable" is on
     * and "pause" while it is off; the custom view shows which.
     */
    fun createNotification(context: Context, state: String): Notification {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val playing = state == "play"
        val views = RemoteViews(context.packageName, R.layout.customnotification)
        views.setTextViewText(R.id.title, context.getString(R.string.app_name))
        views.setTextViewText(R.id.text, context.getString(if (playing) R.string.flash_alerts_on else R.string.flash_alerts_off))
        views.setImageViewResource(R.id.iv_play_pause, if (playing) R.drawable.switch_on else R.drawable.switch_off)
        views.setOnClickPendingIntent(
            R.id.iv_play_pause,
            PendingIntent.getBroadcast(context, 1, Intent(context, PlayPauseReceiver::class.java), PendingIntent.FLAG_IMMUTABLE)
        )

        // A tap opens the app as the launcher does.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)

        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_torch)
            .setContentTitle(context.getString(R.string.app_name))
            .setCustomContentView(views)
            .setOngoing(true)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setContentIntent(contentIntent)
            .build()
    }

    /**
     * The notification's play/pause control: flips "app_enable", shows the new state and tells the
     * home screen ("update_ui") to redraw its switch.
     */
    class PlayPauseReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val prefs = context.getSharedPreferences(SharedPrefConstant.FILE_NAME, Context.MODE_PRIVATE)
            val enabled = !prefs.getBoolean(SharedPrefConstant.APP_ENABLED_PREFERENCES, true)
            prefs.edit().putBoolean(SharedPrefConstant.APP_ENABLED_PREFERENCES, enabled).apply()
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.notify(NOTIFICATION_ID, createNotification(context, if (enabled) "play" else "pause"))
            context.sendBroadcast(Intent("update_ui").setPackage(context.packageName))
        }
    }

    /**
     * Distance in kilometres between two points given in degrees, as Location measures it (the
     * call-flash service's distanceTo).
     */
    fun getKmFromLatLong(lat1: Double?, lng1: Double?, lat2: Double, lng2: Double): Double {
        val metres = FloatArray(1)
        Location.distanceBetween(lat1 ?: 0.0, lng1 ?: 0.0, lat2, lng2, metres)
        return metres[0] / 1000.0
    }

    /**
     * Counts the times the subscription screen could be shown and answers true on the first and
     * then on every visibilityCount-th time (every time when the count is 1 or less).
     */
    fun getSubsScreenPeriod(sharedPrefManager: PrefsUtils, visibilityCount: Long): Boolean {
        val seen = sharedPrefManager.getInt(SUBS_SCREEN_COUNTER, 0)
        sharedPrefManager.putInt(SUBS_SCREEN_COUNTER, seen + 1)
        return visibilityCount <= 1 || seen % visibilityCount == 0L
    }
}
