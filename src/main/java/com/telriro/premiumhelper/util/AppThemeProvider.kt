package com.telriro.premiumhelper.util

import android.app.Activity

/**
 * Returns the theme from AppThemeProvider when implemented, otherwise -1.
 */
fun Activity.getCustomTheme(): Int = (this as? AppThemeProvider)?.getCustomTheme() ?: -1
