package lifecycle.hooks

import android.app.Activity

/**
 * Called by an activity before super.onResume(). Nothing in the app needs work at that point.
 */
object ResumeHook {
    @JvmStatic
    fun onResume(activity: Activity) {
    }
}
