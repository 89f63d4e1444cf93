/*
 * Checks permission arrays with isPermissionGranted. When a caller-supplied grant map holds any
 * false entry, it shows an explanation AlertDialog whose Allow button passes control to
 * PermissionClickListener with the optional launcher. The dialog field keeps the last dialog, so
 * repeated calls while it is visible don't stack new ones.
 */
package app.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog

import com.lorlefen.belterex.R

class PermissionRequester {

    companion object {
        @JvmField
        var instance: PermissionRequester? = null
    }

    /**
     * Returns false at the first permission that is not granted; an empty array gives true.
     */
    fun hasAllPermissions(context: Context, permissionList: Array<String>): Boolean {
        permissionList.forEach {
            if (!isPermissionGranted(context, it)) return false
        }
        return true
    }

    fun isPermissions(context: Context, permissionList: Array<String>): Boolean =
        hasAllPermissions(context, permissionList)

    var dialog: AlertDialog? = null

    /**
     * The map keys are ignored; only the values decide. For example, {"A" to true, "B" to false}
     * shows the dialog and returns false, and an empty map returns true.
     */
    fun requestPermissions(
        activity: Activity,
        permissionList: MutableMap<String, Boolean>,
        message: String?,
        launcher: ActivityResultLauncher<Intent>?
    ): Boolean {
        var hasAllPermissions = true
        permissionList.forEach { (_, granted) ->
            if (granted == false) {
                hasAllPermissions = false
            }
        }

        if (hasAllPermissions) {
            return hasAllPermissions
        }

        // Show the explanation dialog unless it is already on screen
        message?.let {
            // With a null message, nothing is shown and the method still returns false.
            if (dialog == null || !dialog!!.isShowing) {
                val builder = AlertDialog.Builder(activity)
                builder.setMessage(message)
                builder.setPositiveButton(
                    "Allow",
                    PermissionClickListener(
                        activity,
                        launcher
                    )
                )

                // The null listener makes Not now only dismiss the dialog.
                builder.setNegativeButton(
                    activity.getString(R.string.not_now),
                    null
                )

                val alert = builder.create()
                dialog = alert
                alert.show()
            }
        }

        // Reaching this line means some entry was false, so the result is false.
        return hasAllPermissions
    }
}
