/*
 * Holds app-wide constants: sound mode codes 1 to 3, string keys, the phone-state intent action,
 * and two mutable static fields that hold shared state.
 */
package com.lorlefen.belterex;

public class AppConstants {
    public static final int NORMAL_MODE = 1;
    public static final int VIBRATE_MODE = 2;
    public static final int SILENT_MODE = 3;
    public final static String LOCATION_LISTENER = "location_listener";

    public static final String OTHER_APPS = "other_apps";
    public final static String IS_ALERT = "is_alert";

    static public final String PHONE_STATE = "android.intent.action.PHONE_STATE";

    /**
     * Mutable, and starts equal to FRAGMENT_FLASH_ALERTS.
     */
    public static int CURRENT_FRAGMENT = 1;
    /** Screen loads counted by MainActivity.loadFragment. */
    public static int adClicks;
    public static final int FRAGMENT_FLASH_ALERTS = 1;
}
