/*
 * Turns phone-state broadcasts into flash alerts. On ringing it reads the ringer mode and the
 * saved switches. When the app, flash-on-call and the current mode's switch are all on, it either
 * sends the package-local "is_alert" broadcast to the running service or starts that service. When
 * the call is answered or ends it sets the service's static stopBlinking flag, which ends the
 * blink loop.
 */
package com.lorlefen.belterex.FlashLightReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.lorlefen.belterex.AppConstants;
import com.lorlefen.belterex.FlashLightForegroundServices.FlashOnCallForegroundService;
import com.lorlefen.belterex.utils.CommonFunc;
import com.lorlefen.belterex.utils.SessionManager;

public class FlashBlinkingReceiver extends BroadcastReceiver {

    private int phoneMode;
    private Context mContext;

    /**
     * Needs mContext, which onReceive sets first. A ringer mode outside the three cases leaves
     * phoneMode at its earlier value.
     */
    public void updatePhoneMode() {
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                phoneMode = AppConstants.SILENT_MODE;
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                phoneMode = AppConstants.VIBRATE_MODE;
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                phoneMode = AppConstants.NORMAL_MODE;
                break;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        SessionManager sessionManager = SessionManager.Companion.getInstance(context);
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        String action = intent.getAction();

        if (action != null && action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
            try {
                // A broadcast without a state extra throws here, and the catch below swallows it.
                if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                    boolean isOnCall = sessionManager.getBoolean("flash_on_call", true);
                    updatePhoneMode();
                    // Defaults turn the app, flash-on-call and normal mode on and silent and
                    // vibrate off, so with no saved settings only a ring in normal mode passes.
                    if (sessionManager.getBoolean("app_enable", true) && ((phoneMode == AppConstants.SILENT_MODE && sessionManager.getBoolean("silent_mode", false)) || (phoneMode == AppConstants.NORMAL_MODE && sessionManager.getBoolean("normal_mode", true)) || (phoneMode == AppConstants.VIBRATE_MODE && sessionManager.getBoolean("vibrate_mode", false))) && isOnCall) {
                        // When the service is not running, this branch only starts it; no alert is
                        // sent for this ring.
                        if (CommonFunc.isMyServiceRunning(context)) {
                            Intent intentAlert = new Intent();
                            intentAlert.setAction("is_alert");
                            // The service's receiver is not exported, so the alert names this app.
                            intentAlert.setPackage(context.getPackageName());
                            context.sendBroadcast(intentAlert);
                        } else {
                            // From Oreo a background start must use startForegroundService, which
                            // the service answers by calling startForeground in onStartCommand.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                context.startForegroundService(new Intent(context, FlashOnCallForegroundService.class));
                            } else {
                                context.startService(new Intent(context, FlashOnCallForegroundService.class));
                            }
                        }
                    }
                } else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE) || state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                    // Either an answered or an ended call stops blinking; the blink thread reads
                    // the flag between sleeps.
                    FlashOnCallForegroundService.stopBlinking = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
