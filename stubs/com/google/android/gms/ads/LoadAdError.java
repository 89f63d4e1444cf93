/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: the error every load reports, since no ad is ever served.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The code the SDK gives when it has no ad to fill a request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
