package app.ui.listeners

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.permissions.ignoreNextAppStart

/**
 * Kind 4: the torch screen's camera manager. Any other kind: after location was refused for good
 * on the pick-location screen, opens this app's system settings page, the only place left to grant
 * it.
 */
class CameraManagerOrAppSettingsAction(
    val target: Any,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        if (kind == 4) {
            return (target as Context).getSystemService(Context.CAMERA_SERVICE)
        }
        val activity = target as Activity
        ignoreNextAppStart()
        activity.startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.packageName, null)
            )
        )
        return Unit
    }
}
