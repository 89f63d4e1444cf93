/*
 * Activity extensions that classify an activity and set up edge-to-edge display. The
 * classification helpers compare the activity's class or type against the PremiumHelper
 * configuration and against billing, splash, relaunch and ad activity types. handleInsets and
 * enableThemedEdgeToEdge work on the activity's window and content view.
 */
package com.telriro.premiumhelper.util

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.android.billingclient.api.ProxyBillingActivity
import com.applovin.adview.AppLovinFullscreenActivity
import com.facebook.ads.AudienceNetworkActivity
import com.google.android.gms.ads.AdActivity
import com.telriro.premium.relaunch.RelaunchActivity
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.ui.splash.WarmSplashActivity

/**
 * Resolved on each access from the activity's current intent through PremiumHelper's utils.
 */
val Activity.destinationActivity: Class<*>
    get() = PremiumHelper.getInstance().utils.getDestinationActivity(intent)

internal fun Activity.isIntroActivity(): Boolean {
    return javaClass == PremiumHelper.getInstance().configuration.appConfig.introActivityClass
}

fun Activity.isMainActivity(): Boolean {
    return javaClass == PremiumHelper.getInstance().configuration.appConfig.mainActivityClass
}

/**
 * Relaunch is refused for billing proxy, splash, relaunch and ad activities. It is also refused
 * for an AppCompatActivity while rateHelper reports it as showing.
 */
fun Activity.isAllowedForRelaunch(): Boolean {
    return this !is ProxyBillingActivity &&
            this !is WarmSplashActivity &&
            this !is RelaunchActivity &&
            !isAdActivity() &&
            !(this is AppCompatActivity &&
                    PremiumHelper.getInstance().rateHelper.isShowing(this))
}

fun Activity.isAdActivity(): Boolean = this is AdActivity || this is AppLovinFullscreenActivity || this is AudienceNetworkActivity


/**
 * Inset adaption for system bars.
 */
fun Activity.handleInsets(
    statusBarBackGroundView: View? = null,
    navigationBarBackGroundView: View? = null
) {
    // The listener goes on the first child of the content frame. If that child is absent, the
    // function returns without registering anything.
    ViewCompat.setOnApplyWindowInsetsListener(
        findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) ?: return,
    ) { view, insets ->
        val systemBars = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout()
        )

        (statusBarBackGroundView ?: view).updatePadding(
            top = systemBars.top
        )

        (navigationBarBackGroundView ?: view).updatePadding(
            bottom = systemBars.bottom
        )

        // Returning CONSUMED stops the insets from being dispatched further down to the view's
        // children, so the padding is applied only here.
        WindowInsetsCompat.CONSUMED
    }
}

inline fun Activity.doIfCompat(action: AppCompatActivity.() -> Unit) {
    // The action runs with the activity as its AppCompatActivity receiver. Any other activity type
    // goes to errorOrCrash with the class name.
    if (this is AppCompatActivity) action() else errorOrCrash("Please use AppCompatActivity for ${javaClass.name}")
}

fun ComponentActivity.enableThemedEdgeToEdge() {
    // The lambda passed to SystemBarStyle.auto decides whether the status bar is treated as dark,
    // which means light icons. For example, with windowLightStatusBar=true in night mode the
    // lambda returns false, so the icons are dark.
    val lightStyle = SystemBarStyle.auto(
        lightScrim = Color.TRANSPARENT,
        darkScrim = Color.TRANSPARENT,
    ) { resources ->
        val typedArray = theme.obtainStyledAttributes(intArrayOf(
            android.R.attr.windowLightStatusBar
        ))

        // Null when the theme does not define the attribute, so the fallback to system night mode
        // applies.
        val explicitStatusBarLight =
            if (typedArray.hasValue(0)) typedArray.getBoolean(0, false)
            else null
        // The TypedArray is recycled only after the value has been read from it.
        typedArray.recycle()

        // Masks out the night bits of uiMode so that other mode flags do not affect the
        // comparison.
        val systemDarkMode =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        // An explicit light status bar theme attribute wins over the system night mode
        explicitStatusBarLight?.not() ?: systemDarkMode
    }

    enableEdgeToEdge(
        statusBarStyle = lightStyle
    )

}
