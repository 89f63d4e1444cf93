/*
 * Stand-in for the Firebase Remote Config SDK, which no registry serves: there is no server, so
 * a fetch completes at once (successfully, with nothing new) and every key answers the SDK's
 * static default: "" for strings, false for booleans, 0 for numbers.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Calls the listener at once with success: there is nothing to fetch. */
    public void fetchAndActivate(OnCompleteListener listener) {
        listener.onComplete(true);
    }

    public String getString(String key) {
        return "";
    }

    public boolean getBoolean(String key) {
        return false;
    }

    public long getLong(String key) {
        return 0L;
    }

    public interface OnCompleteListener {
        void onComplete(boolean successful);
    }
}
