/*
 * Holds nullable hex color strings for the splash, premium offer and contact support screens. The
 * helper stores one instance per light and dark mode as JSON and binds its colors to views.
 */
package com.telriro.premiumhelper.util.theme

data class PHTheme(
    // Splash Activity
    var splashBackgroundColor: String? = null,
    var splashTitleColor: String? = null,

    // Premium Activity
    var premiumBackgroundColor: String? = null,
    var premiumIconsColor: String? = null,
    var premiumCtaBackgroundColor: String? = null,
    var premiumCtaTextColor: String? = null,
    var premiumPrimaryTextColor: String? = null,
    var premiumSecondaryTextColor: String? = null,

    // ContactSupport Activity
    var supportSendBtnBgColor: String? = null,
    var supportSendBtnTextColor: String? = null
)
