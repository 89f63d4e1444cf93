/*
 * Application subclass that stores itself in a static instance during onCreate, and raises
 * SHOW_ADD whenever the system trims memory; MainActivity.onResume reads that flag and clears it.
 */
package com.lorlefen.belterex;

import android.util.Log;

import com.telriro.premiumhelper.PremiumApplication;

public class UltraFlashApp extends PremiumApplication {
    private static final String TAG = "UltraFlashApp";

    public static UltraFlashApp instance;

    public boolean SHOW_ADD = false;

    public UltraFlashApp(boolean b) {
        super(b);
    }

    private void log (String msg) {
        Log.e(TAG, msg);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        log("onCreate");
        instance = this;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        log("onTrimMemory");
        SHOW_ADD = true;
    }
}
