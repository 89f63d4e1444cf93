/*
 * Stand-in for the OneSignal push SDK (3.x call shape), which no registry serves: the set-up chain
 * is accepted and no push service is contacted.
 */
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    public enum OSInFocusDisplayOption {
        Notification
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** Accepts the set-up options; there is no push service to hand them to. */
    public static class Builder {
        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        public void init() {
            Log.d("OneSignal", "init: push stand-in, no push service is contacted");
        }
    }
}
