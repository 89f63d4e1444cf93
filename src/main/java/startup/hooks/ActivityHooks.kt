package startup.hooks

import android.app.Activity

/** Runs before a screen's super.onCreate. Nothing in the app has work to do at that point. */
object ActivityHooks {
    fun beforeCreate(activity: Activity) {
    }
}
