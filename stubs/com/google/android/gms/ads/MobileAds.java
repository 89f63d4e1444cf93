/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: nothing is fetched or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context) {
        Log.d("MobileAds", "initialize: ads stand-in, no ads are served");
    }
}
