/*
 * Stand-in for the Firebase Remote Config SDK, which no registry serves: there is no server, so
 * a fetch completes at once (successfully, with nothing new). A key answers the value that the run
 * gives as the system property "remote_config.<key>" (-Dremote_config.subs_screen=true), as a
 * server that was given values would; every other key answers the SDK's static default: "" for
 * strings, false for booleans, 0 for numbers.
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
        return System.getProperty("remote_config." + key, "");
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    public long getLong(String key) {
        String value = getString(key);
        return value.isEmpty() ? 0L : Long.parseLong(value);
    }

    public interface OnCompleteListener {
        void onComplete(boolean successful);
    }
}
