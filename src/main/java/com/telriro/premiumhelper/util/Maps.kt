/*
 * Skips empty values, so an empty string never overwrites an existing entry.
 */
package com.telriro.premiumhelper.util

import java.util.HashMap

fun <K> HashMap<K, String>.putIfNotEmpty(key: K, value: String) {
    if (value.isNotEmpty()) put(key, value)
}
