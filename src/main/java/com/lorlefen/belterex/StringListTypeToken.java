/*
 * Gson type token for List<String>, the same type as OtherAppsTypeToken.
 */
package com.lorlefen.belterex;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
    public StringListTypeToken() {
    }
}
