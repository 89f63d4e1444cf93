/*
 * Reacts to phone-state broadcasts to start or stop torch blinking. On ringing it checks
 * app_enable, flash_on_call and whether the current ringer mode is enabled. It then either signals
 * the running flash service with an "is_alert" broadcast or starts that service in the foreground.
 * On idle or off-hook it sets the service's shared callEnded flag, which ends any blink run.
 */
package com.lorlefen.belterex.flash_light_receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.telephony.TelephonyManager

import com.lorlefen.belterex.AppConstants
import com.lorlefen.belterex.flash_light_foreground_services.FlashOnCallForegroundService

import com.lorlefen.belterex.utils.CommonFunc
import app.permissions.PreferenceStore

class FlashBlinkingReceiver : BroadcastReceiver() {
    /**
     * Holds the ringer mode mapped to AppConstants values; a mode outside the three handled cases
     * leaves the previous value.
     */
    private var ringerState = 0

    private lateinit var context: Context
    override fun onReceive(context: Context, intent: Intent) {
        this.context = context
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(context)
        }
        val pMgr: PreferenceStore =
            PreferenceStore.instance ?: PreferenceStore(context)
        val prefs = pMgr.prefs
        val state = intent.getStringExtra("state")
        val action = intent.action
        if (action == "android.intent.action.PHONE_STATE") {
            try {
                // The "state" extra holds one of TelephonyManager's EXTRA_STATE_* strings.
                if (state == TelephonyManager.EXTRA_STATE_RINGING) {
                    val flashOnCall = prefs.getBoolean("flash_on_call", true)
                    val audioManager =
                        this.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

                    when (audioManager.ringerMode) {
                        AudioManager.RINGER_MODE_SILENT -> ringerState = AppConstants.SILENT_MODE

                        AudioManager.RINGER_MODE_NORMAL -> ringerState = AppConstants.NORMAL_MODE

                        AudioManager.RINGER_MODE_VIBRATE -> ringerState = AppConstants.VIBRATE_MODE
                    }
                    // Per-mode defaults are normal on, silent off and vibrate off. Example: a
                    // vibrating ringer with vibrate_mode unset gives no flash.
                    if ((prefs.getBoolean("app_enable", true))
                        && ((ringerState == AppConstants.SILENT_MODE && prefs.getBoolean("silent_mode", false))
                                || (ringerState == AppConstants.NORMAL_MODE && prefs.getBoolean("normal_mode", true))
                                || (ringerState == AppConstants.VIBRATE_MODE) && prefs.getBoolean("vibrate_mode", false))
                        && flashOnCall
                    ) {
                        // A running service is signalled by broadcast. Otherwise the service is
                        // started.
                        if (CommonFunc.isFlashServiceRunning(context)) {
                            val alertIntent = Intent()
                            alertIntent.action = "is_alert"
                            // The service's receiver is not exported, so the alert names this app.
                            alertIntent.setPackage(context.packageName)
                            context.sendBroadcast(alertIntent)
                        } else {
                            val serviceIntent = Intent(
                                this.context,
                                FlashOnCallForegroundService::class.java
                            )
                            // A fresh start only creates the service; no "is_alert" is sent along
                            // with it.
                            context.startForegroundService(serviceIntent)
                        }
                    }
                } else if (state == TelephonyManager.EXTRA_STATE_IDLE ||
                    state == TelephonyManager.EXTRA_STATE_OFFHOOK
                ) {
                    // Set whenever the call is answered or ends, whatever the settings, so any
                    // blink run stops at its next check.
                    FlashOnCallForegroundService.callEnded = true
                }
            } catch (e: Exception) {
                // A failure is printed, and the broadcast is otherwise ignored.
                e.printStackTrace()
            }
        }

    }
}
