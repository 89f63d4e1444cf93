/*
 * Gson type token for List<String>, used to parse the chosen-package JSON.
 */
package com.lorlefen.belterex;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class OtherAppsTypeToken extends TypeToken<List<String>> {
    public OtherAppsTypeToken() {
    }
}
