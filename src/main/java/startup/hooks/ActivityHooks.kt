package startup.hooks

import android.app.Activity

/**
 * Called by an activity before super.onCreate(). Nothing in the app needs work at that point.
 */
object ActivityHooks {
    @JvmStatic
    fun beforeCreate(activity: Activity) {
    }
}
