/*
 * Calls a handler when a fragment resumes while visible. One shared callbacks object holds both
 * the handler and the last reported fragment, so each registration replaces the handler
 * everywhere.
 */
package com.telriro.premiumhelper.util

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks

private val fragmentLifecycleCallbacks = object : FragmentLifecycleCallbacks() {
    var lastFragmentInterstitial: Fragment? = null
    var onFragmentViewCreated: ((Fragment) -> Unit)? = null
    override fun onFragmentResumed(fm: FragmentManager, currentFragment: Fragment) {
        super.onFragmentResumed(fm, currentFragment)
        // A repeat resume of the last reported fragment fires nothing until a different fragment
        // has been reported.
        if (lastFragmentInterstitial != currentFragment && currentFragment.isVisible && currentFragment.userVisibleHint) {
            onFragmentViewCreated?.invoke(currentFragment)
            lastFragmentInterstitial = currentFragment
        }
    }
}

fun Activity.registerFragmentLifecycleCallbacks(onFragmentViewCreated: (Fragment) -> Unit) {
    (this as? FragmentActivity)?.apply {
        // Unregistering first keeps one registration per fragment manager, and activities that are
        // not a FragmentActivity are skipped.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        supportFragmentManager
            .registerFragmentLifecycleCallbacks(
                fragmentLifecycleCallbacks.apply { this.onFragmentViewCreated = onFragmentViewCreated },
                false
            )
    }
}
