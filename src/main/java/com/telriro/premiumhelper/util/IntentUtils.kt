/*
 * Stores a destination activity class on the intent through the utils of the PremiumHelper
 * singleton.
 */
package com.telriro.premiumhelper.util

import android.content.Intent
import com.telriro.premiumhelper.PremiumHelper

fun Intent.putDestActivityExtra(destActivity: Class<*>): Intent {
    return PremiumHelper.getInstance().utils.putDestActivityExtra(this, destActivity)
}
