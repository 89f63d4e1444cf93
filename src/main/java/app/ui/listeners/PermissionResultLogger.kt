/*
 * Logs a permission result map at debug level, one line per entry, and offers a static helper that
 * joins four strings.
 */
package app.ui.listeners

import android.util.Log
import androidx.activity.result.ActivityResultCallback

/** Result of Home's camera, phone and notification permission request: logs each grant. */
class PermissionResultLogger(
    val kind: Int
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        for ((permission, granted) in result) {
            Log.d("HomeActivity", "$permission granted: $granted")
        }
    }

    companion object {
        @JvmStatic
        fun concat(first: String, second: String, third: String, fourth: String): String =
            first + second + third + fourth
    }
}
