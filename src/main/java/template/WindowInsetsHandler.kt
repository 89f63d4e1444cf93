/*
 * Implements several unrelated interfaces over one untyped target, and each interface method casts
 * that target to the type it needs, so an instance only works for the interface matching what it
 * was given. The window-insets callback expects an AppCompatDelegateImpl: it measures the insets
 * its sub-decor leaves for the action mode bar and sets the bar's margins. It then creates or
 * resizes a status guard view across the top margin and shows or hides it. When the guard is shown
 * and action mode is not overlaid, the top inset is consumed before the insets go on to the view.
 */
package template

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.appcompat.widget.ViewUtils
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.lorlefen.belterex.R
import holders.ResourceHolder
import jsonvalues.TemplateValue
import lookup.ViewInsetsHandler
import u.b_2
import x5.c_2
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// The target object differs per implemented interface.
class WindowInsetsHandler(@JvmField var target: Any?) : TemplateSource<TemplateValue<*>>, OnApplyWindowInsetsListener,
    ReadOnlyProperty<Any?, Any?>, ViewInsetsHandler, c_2 {

    /**
     * With a null target only getValue returns normally, giving null; the other methods' casts
     * fail.
     */
    constructor() : this(null)

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Kept so the insets are rebuilt only when the top value has really been changed below.
        val originalTop = insets.systemWindowInsetTop
        val delegate = target as AppCompatDelegateImpl
        val context: Context = delegate.mContext
        var newTop = insets.systemWindowInsetTop
        val showStatusGuard: Boolean
        val actionModeView = delegate.mActionModeView
        // Without a bar that has margin params, the guard is simply hidden at the end.
        if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = delegate.mActionModeView.layoutParams as ViewGroup.MarginLayoutParams
            val layoutChanged: Boolean
            if (delegate.mActionModeView.isShown) {
                // Both scratch rects are allocated once on the delegate and reused on later calls.
                if (delegate.mTempRect1 == null) {
                    delegate.mTempRect1 = Rect()
                    delegate.mTempRect2 = Rect()
                }
                val rect = delegate.mTempRect1
                val localInsets = delegate.mTempRect2
                // Starts as the raw system insets; computeFitSystemWindows then rewrites it to
                // what the sub-decor leaves for its children.
                rect.set(
                    insets.systemWindowInsetLeft,
                    insets.systemWindowInsetTop,
                    insets.systemWindowInsetRight,
                    insets.systemWindowInsetBottom
                )
                val subDecor = delegate.mSubDecor
                if (Build.VERSION.SDK_INT >= 29) {
                    ViewUtils.Api29Impl.computeFitSystemWindows(subDecor, rect, localInsets)
                } else {
                    // Older platforms only expose computeFitSystemWindows through reflection
                    if (!ViewUtils.sInitComputeFitSystemWindowsMethod) {
                        // The flag is set before the lookup, so a failed lookup is never retried;
                        // the method then stays null and the rect keeps the raw insets.
                        ViewUtils.sInitComputeFitSystemWindowsMethod = true
                        try {
                            val method = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows",
                                Rect::class.java,
                                Rect::class.java
                            )
                            ViewUtils.sComputeFitSystemWindowsMethod = method
                            if (!method.isAccessible) {
                                method.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val method = ViewUtils.sComputeFitSystemWindowsMethod
                    if (method != null) {
                        try {
                            method.invoke(subDecor, rect, localInsets)
                        } catch (e: Exception) {
                            // Invocation failures are only logged, so margins fall back to
                            // whatever the rect holds.
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }
                val marginTop = rect.top
                val marginLeft = rect.left
                val marginRight = rect.right
                val rootInsets = ViewCompat.getRootWindowInsets(delegate.mSubDecor)
                // Side margins for the guard come from the root insets and default to 0 when the
                // sub-decor has none.
                val guardLeft = rootInsets?.systemWindowInsetLeft ?: 0
                val guardRight = rootInsets?.systemWindowInsetRight ?: 0
                val marginsChanged: Boolean
                // Margins are written only when they differ, so marginsChanged marks a real
                // change.
                if (layoutParams.topMargin == marginTop && layoutParams.leftMargin == marginLeft
                    && layoutParams.rightMargin == marginRight
                ) {
                    marginsChanged = false
                } else {
                    layoutParams.topMargin = marginTop
                    layoutParams.leftMargin = marginLeft
                    layoutParams.rightMargin = marginRight
                    marginsChanged = true
                }
                // A guard is created only for a positive top margin, starts GONE and is as tall as
                // that margin, so 63 gives a 63-pixel guard added last in the sub-decor.
                if (marginTop > 0 && delegate.mStatusGuard == null) {
                    val newGuard = View(context)
                    delegate.mStatusGuard = newGuard
                    newGuard.visibility = View.GONE
                    val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        layoutParams.topMargin,
                        Gravity.TOP or Gravity.LEFT
                    )
                    params.leftMargin = guardLeft
                    params.rightMargin = guardRight
                    delegate.mSubDecor.addView(delegate.mStatusGuard, -1, params)
                } else {
                    // Also reached when the margin is 0 and a guard exists, which then shrinks its
                    // height to 0.
                    val existingGuard = delegate.mStatusGuard
                    if (existingGuard != null) {
                        val guardParams = existingGuard.layoutParams as ViewGroup.MarginLayoutParams
                        val height = guardParams.height
                        val topMargin = layoutParams.topMargin
                        // Params are reassigned only on change, which avoids needless layout
                        // passes.
                        if (height != topMargin || guardParams.leftMargin != guardLeft || guardParams.rightMargin != guardRight) {
                            guardParams.height = topMargin
                            guardParams.leftMargin = guardLeft
                            guardParams.rightMargin = guardRight
                            delegate.mStatusGuard.layoutParams = guardParams
                        }
                    }
                }
                val statusGuard = delegate.mStatusGuard
                // Any existing guard counts as shown, even one of zero height.
                showStatusGuard = statusGuard != null
                // The color is chosen only while the guard is not yet visible, taking the light
                // variant when the light-status-bar flag is set.
                if (statusGuard != null && statusGuard.visibility != View.VISIBLE) {
                    val guard = delegate.mStatusGuard
                    guard.setBackgroundColor(
                        if ((guard.windowSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0)
                            ContextCompat.getColor(context, R.color.abc_decor_view_status_guard_light)
                        else
                            ContextCompat.getColor(context, R.color.abc_decor_view_status_guard)
                    )
                }
                // A guard under a non-overlay bar already covers the status area, so the top inset
                // is consumed.
                if (!delegate.mOverlayActionMode && showStatusGuard) {
                    newTop = 0
                }
                layoutChanged = marginsChanged
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
                showStatusGuard = false
                layoutChanged = true
            } else {
                showStatusGuard = false
                layoutChanged = false
            }
            if (layoutChanged) {
                delegate.mActionModeView.layoutParams = layoutParams
            }
        } else {
            showStatusGuard = false
        }
        // Visibility is settled once here for every path above.
        val statusGuard = delegate.mStatusGuard
        if (statusGuard != null) {
            statusGuard.visibility = if (showStatusGuard) View.VISIBLE else View.GONE
        }
        // For example, with a top inset of 63 and newTop 0, the view receives insets with top 0;
        // otherwise the original object passes through unchanged.
        return ViewCompat.onApplyWindowInsets(
            view,
            if (originalTop != newTop) insets.replaceSystemWindowInsets(
                insets.systemWindowInsetLeft,
                newTop,
                insets.systemWindowInsetRight,
                insets.systemWindowInsetBottom
            ) else insets
        )
    }

    /**
     * Expects a Map target, and a missing key gives null.
     */
    override fun resolve(name: String): Any? = (target as Map<*, *>)[name]

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // Expects a WeakReference target or null, and returns null once the referent has been
        // cleared.
        val reference: Reference<*>? = target as WeakReference<*>?
        if (reference != null) {
            return reference.get()
        }
        return null
    }

    /**
     * Expects a ResourceHolder whose value is a Context or null.
     */
    override fun zza(): Any? = (target as ResourceHolder).value as Context?

    @Suppress("UNCHECKED_CAST")
    override fun get(name: String): TemplateValue<*>? =
        (target as b_2<String, Any?>).getOrDefault(name, null) as TemplateValue<*>?
}
