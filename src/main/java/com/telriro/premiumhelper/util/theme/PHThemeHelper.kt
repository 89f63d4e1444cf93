/*
 * Persists one color theme each for light and dark mode in private shared preferences as Gson
 * JSON, and applies a theme's colors to the splash, premium offer and contact support screens.
 * saveTheme fills every null splash and premium color except the secondary text color. It takes
 * these defaults from attributes of the offering style, which it first applies to the given
 * activity. The premium binder relies on those filled values. getCurrentTheme picks the stored
 * theme that matches the device night mode, and each bind method parses hex strings with
 * Color.parseColor and sets them on views looked up by id.
 */
package com.telriro.premiumhelper.util.theme

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat

import premium.ui.BillingHost

import com.google.gson.Gson
import com.telriro.premiumhelper.R
import com.telriro.premiumhelper.support.ContactSupportActivity
import com.telriro.premiumhelper.ui.splash.PHSplashActivity

import timber.log.Timber

class PHThemeHelper(private val context: Context) {

    companion object {
        /**
         * Both themes share one preferences file, and each mode keeps its theme as a JSON string
         * under its own key.
         */
        private const val PREFS_NAME = "theme_prefs"
        private const val KEY_LIGHT_THEME = "light_theme"
        private const val KEY_DARK_THEME = "dark_theme"
    }

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private val gson = Gson()

    /**
     * Masks uiMode down to its night bits, so only a night-yes configuration reads the dark key
     * and every other value, undefined included, reads the light key. Returns null when nothing
     * was saved for that mode.
     */
    fun getCurrentTheme(): PHTheme? {
        val nightMode = context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
        val isNightMode = nightMode == Configuration.UI_MODE_NIGHT_YES

        return getTheme(isNightMode)
    }

    fun getTheme(isDarkMode: Boolean): PHTheme? {
        val key = if (isDarkMode) KEY_DARK_THEME else KEY_LIGHT_THEME
        // Returns null when the key is absent; otherwise Gson decodes the stored string into a new
        // PHTheme.
        return prefs.getString(key, null)?.let { gson.fromJson(it, PHTheme::class.java) }
    }

    /**
     * Stores a copy with the defaults filled, not the passed theme, so colors left null are fixed
     * to what the offering style resolves to at save time. apply() writes to disk asynchronously.
     * Filling the defaults also switches the given activity's theme.
     */
    fun saveTheme(appCompatActivity: AppCompatActivity, phTheme: PHTheme, isDarkMode: Boolean) {
        val key = if (isDarkMode) KEY_DARK_THEME else KEY_LIGHT_THEME
        val themeWithDefaultsColor = phTheme.withDefaultColors(appCompatActivity)
        prefs.edit().putString(key, gson.toJson(themeWithDefaultsColor)).apply()
    }

    /**
     * Color.parseColor throws on an unknown color string, so every premium color used here must
     * already hold a valid value. Only the secondary text color, which saveTheme never fills, may
     * be null; its views then keep their layout colors.
     */
    fun bindPremiumPhTheme(activity: BillingHost<*>, phTheme: PHTheme) {
        activity.findViewById<TextView>(R.id.btnCta)?.apply {
            setTextColor(Color.parseColor(phTheme.premiumCtaTextColor))
            ViewCompat.setBackgroundTintList(
                this,
                ColorStateList.valueOf(Color.parseColor(phTheme.premiumCtaBackgroundColor))
            )
        }

        // The first child of the content frame is the root of the inflated layout, so the
        // background goes on that root.
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        contentView.setBackgroundColor(Color.parseColor(phTheme.premiumBackgroundColor))

        // Parsed once and shared by the crown image and the tree walk below.
        val iconsColor = Color.parseColor(phTheme.premiumIconsColor!!)
        activity.findViewById<ImageView>(R.id.imvCrown)?.apply {
            setColorFilter(iconsColor)
        }
        // The walk recolors every ImageView and AppCompatTextView under the root, so the text
        // colors set after it overwrite the icon color on any of those views they target.
        applyMainColorToRelaunchIconsAndFeatures(
            contentView, iconsColor
        )

        activity.findViewById<TextView>(R.id.tvTitle)?.apply {
            setTextColor(Color.parseColor(phTheme.premiumPrimaryTextColor))
        }
        activity.findViewById<TextView>(R.id.tvTitle)?.apply {
            setTextColor(Color.parseColor(phTheme.premiumPrimaryTextColor))
        }

        // Null here means saveTheme had no default for this color, and the steps below then skip
        // tinting. Views missing from the layout are skipped by the safe calls.
        val secondaryTextColor = phTheme.premiumSecondaryTextColor?.let { Color.parseColor(it) }
        listOf<TextView?>(
            activity.findViewById(R.id.tvSubTitle),
            activity.findViewById(R.id.tvPriceOld),
            activity.findViewById(R.id.tvPriceCurrent)
        ).forEach {
            if (secondaryTextColor != null) it?.setTextColor(secondaryTextColor)
        }

        activity.findViewById<ProgressBar>(R.id.progress).apply {
            // Only the indeterminate drawable is tinted, and nothing happens when the bar has
            // none.
            if (secondaryTextColor != null) indeterminateDrawable?.let {
                DrawableCompat.setTint(
                    it,
                    secondaryTextColor
                )
            }
        }
    }

    /**
     * Depth-first recursion: groups only pass the color down, image views get a color filter, and
     * AppCompat text views get both text color and compound-drawable tint. Views of any other type
     * stay unchanged.
     */
    private fun applyMainColorToRelaunchIconsAndFeatures(
        view: View,
        iconsColor: Int,
    ) {
        if (view is ViewGroup) {
            val viewGroup: ViewGroup = view
            for (i in 0 until viewGroup.childCount) {
                val child = viewGroup.getChildAt(i)
                applyMainColorToRelaunchIconsAndFeatures(child, iconsColor)
            }
        } else if (view is ImageView) {
            view.setColorFilter(iconsColor)
        } else if (view is AppCompatTextView) {
            view.setTextColor(iconsColor)
            setTextViewDrawableTint(view, iconsColor)
        }
    }

    private fun setTextViewDrawableTint(textView: TextView, iconsColor: Int) {
        // compoundDrawables always has four slots (left, top, right, bottom), and empty slots are
        // null.
        for (drawable in textView.compoundDrawables) {
            if (drawable != null) {
                // mutate() gives this drawable its own state, so the tint does not spread to other
                // views sharing the same drawable resource.
                drawable.mutate()
                DrawableCompat.setTint(drawable, iconsColor)
            }
        }
    }


    fun bindSplashPhTheme(activity: PHSplashActivity, phTheme: PHTheme) {
        // A missing view, a parent that is not a RelativeLayout or an unparseable color is logged
        // and ends binding. A color set before the failure stays.
        try {
            val titleTextView = activity.findViewById<TextView>(R.id.ph_splash_title_text)
            titleTextView.setTextColor(Color.parseColor(phTheme.splashTitleColor))

            (titleTextView.parent as RelativeLayout).setBackgroundColor(
                Color.parseColor(phTheme.splashBackgroundColor)
            )
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    /**
     * Each null color is skipped so the button keeps its layout color. saveTheme never fills these
     * two, but a non-null unparseable string still throws.
     */
    fun bindContactSupportPhTheme(activity: ContactSupportActivity, phTheme: PHTheme) {
        activity.findViewById<Button>(R.id.button_send)?.apply {
            phTheme.supportSendBtnBgColor?.let {
                val color = ColorStateList.valueOf(Color.parseColor(it))
                ViewCompat.setBackgroundTintList(this, color)
            }

            phTheme.supportSendBtnTextColor?.let {
                setTextColor(Color.parseColor(it))
            }
        }
    }

    private fun PHTheme.withDefaultColors(activity: AppCompatActivity): PHTheme {
        // Switching the activity to the offering theme first makes the attribute lookups below
        // resolve against that style.
        setPhOfferingActivityTheme(activity)

        // copy keeps every field not named here, so the secondary text and support button colors
        // pass through unchanged, possibly null. Non-null colors always win over attributes.
        return copy(
            splashBackgroundColor = this.splashBackgroundColor
                ?: getThemeColorFromXML(activity, R.attr.ph_splash_background_color),
            splashTitleColor = this.splashTitleColor
                ?: getThemeColorFromXML(activity, R.attr.ph_splash_title_color),

            premiumBackgroundColor = this.premiumBackgroundColor
                ?: getThemeColorFromXML(activity, R.attr.premium_offer_background_color),
            premiumIconsColor = this.premiumIconsColor
                ?: getThemeColorFromXML(activity, R.attr.premium_offer_feature_icon_color),
            premiumCtaBackgroundColor = this.premiumCtaBackgroundColor
                ?: getThemeColorFromXML(activity, R.attr.premium_offer_cta_button_color),
            premiumCtaTextColor = this.premiumCtaTextColor
                ?: getThemeColorFromXML(activity, R.attr.premium_offer_cta_button_text_color),
            premiumPrimaryTextColor = this.premiumPrimaryTextColor
                ?: getThemeColorFromXML(activity, R.attr.premium_offer_primary_text_color),
        )
    }

    private fun setPhOfferingActivityTheme(activity: Activity) {
        // Reads the premium_offering_style reference from PhPremiumOfferingTheme. A value of -1
        // marks an absent attribute, and only a positive resource id is applied.
        val themeAttr = intArrayOf(R.attr.premium_offering_style)
        val ta = activity.obtainStyledAttributes(R.style.PhPremiumOfferingTheme, themeAttr)
        val themeResId = ta.getResourceId(0, -1)
        if (themeResId > 0) {
            activity.setTheme(themeResId)
        }

        // The TypedArray is recycled once the id has been read.
        ta.recycle()
    }

    private fun getThemeColorFromXML(activity: Activity, attr: Int): String {
        val color = TypedValue()
        activity.theme.resolveAttribute(attr, color, true)
        // The mask keeps the RGB bits and drops alpha, and %06X zero-pads to six digits. For
        // example, data 0x80FF5722 becomes "#FF5722", so a translucent attribute is stored as
        // opaque.
        return String.format("#%06X", 0xFFFFFF and color.data)
    }
}
