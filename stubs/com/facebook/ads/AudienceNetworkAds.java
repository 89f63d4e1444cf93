/*
 * Stand-in for the Facebook Audience Network SDK, which no registry serves: nothing is fetched
 * or shown.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
        Log.d("AudienceNetworkAds", "initialize: ads stand-in, no ads are served");
    }
}
