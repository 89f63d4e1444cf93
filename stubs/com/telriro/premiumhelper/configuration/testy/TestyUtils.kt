/*
 * Stand-in for the premium helper library's check for its "Testy" test tool (com.telriro.premiumhelper),
 * which no registry serves. The tool is not part of the stand-in, so the check always fails and the
 * secret settings stay closed.
 */
package com.telriro.premiumhelper.configuration.testy

import androidx.appcompat.app.AppCompatActivity

object TestyUtils {
    fun checkIfTestyCouldBeUsed(activity: AppCompatActivity): Boolean = false
}
