/*
 * Stand-in for the premium helper library's theme-provider interface (com.telriro.premiumhelper),
 * which no registry serves: an activity that has its own theme for library screens answers it here.
 */
package com.telriro.premiumhelper.util

interface AppThemeProvider {
    fun getCustomTheme(): Int
}
