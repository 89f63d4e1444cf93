/*
 * Reads a string array resource through a TypedArray and returns its entries as a String array.
 */
package com.telriro.premiumhelper.util

import android.content.Context
import androidx.annotation.ArrayRes
import java.util.ArrayList

fun resourceArrayToTypedArray(context: Context, @ArrayRes resourceArrayId: Int): Array<String> {
    val typedArray = context.resources.obtainTypedArray(resourceArrayId)
    val origin = ArrayList<String?>()
    for (i in 0 until typedArray.length()) {
        origin.add(typedArray.getString(i))
    }
    typedArray.recycle()
    // Entries for which getString returned null are dropped, so the result can be shorter than the
    // resource array.
    return origin.filterNotNull().toTypedArray()
}
