/*
 * Groups compile-time constants in one object: identifier strings, a key string, a price label,
 * integer premium status codes and a click count.
 */
package com.lorlefen.belterex.utils.ConstantValues

object Constants {

    //IDs
    const val GOOGLE_NATIVE_ADVANCE_ID = "YOUR_ADMOB_NATIVE_ADVANCE_UNIT_ID"
    const val GOOGLE_NATIVE_ADVANCE_VIDEO_ID = ""
    const val GOOGLE_BANNER_ID = "YOUR_ADMOB_BANNER_UNIT_ID"
    const val GOOGLE_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID"
    const val GOOGLE_INTERSTITIAL_VIDEO_ID=""
    const val GOOGLE_REWARDED_VIDEO = ""
    const val FACEBOOK_INTERSTITIAL_ID = ""
    const val FACEBOOK_NATIVE_BANNER_ID = ""
    const val FACEBOOK_BANNER_ID=""
    const val GOOGLE_APP_OPEN_ID=""
    const val IAP_PREMIUM_ID = "remove_ads"

    const val BASE_64_KEY = "YOUR_PLAY_LICENSE_BASE64_PUBLIC_KEY"


    /**
     * Kept as ready-formatted text with the currency sign, not as a number.
     */
    const val PREMIUM_DEFAULT_PRICE = "$ 0.99"


    /**
     * The three status codes are distinct, and the negative one can never equal either of the
     * other two.
     */
    const val PREMIUM = 1
    const val NOT_PREMIUM = 0
    const val PREMIUM_STATUS_UNAVAILABLE=-1
    const val CLICK_COUNT=8

}
