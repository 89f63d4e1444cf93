/*
 * Stand-in for the premium helper library's Application base (com.telriro.premiumhelper), which
 * no registry serves: it sets up PremiumHelper before the app's own onCreate goes on.
 */
package com.telriro.premiumhelper

import android.app.Application

/** What the library did with the flag cannot be seen from the app; the stand-in ignores it. */
open class PremiumApplication(@Suppress("UNUSED_PARAMETER") option: Boolean) : Application() {

    override fun onCreate() {
        super.onCreate()
        PremiumHelper.init(this)
    }
}
