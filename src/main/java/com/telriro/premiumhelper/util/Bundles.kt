/*
 * Adds a string to a Bundle only when it is non-empty.
 */
package com.telriro.premiumhelper.util

import android.os.Bundle

fun Bundle.putIfNotEmpty(key: String, value: String) {
    if (value.isNotEmpty()) putString(key, value)
}
