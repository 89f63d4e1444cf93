/*
 * Reads boolean or integer resources from a Context and returns their values as strings.
 */
package com.telriro.premiumhelper.util

import android.content.Context
import androidx.annotation.BoolRes
import androidx.annotation.IntegerRes

fun Context.getBoolString(@BoolRes id: Int) = resources.getBoolean(id).toString()

fun Context.getIntString(@IntegerRes id: Int) = resources.getInteger(id).toString()
