// Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult (play-services-base):
// the result handed to GoogleApiClient.OnConnectionFailedListener. Only the error code is kept.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
