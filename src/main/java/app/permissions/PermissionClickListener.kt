package app.permissions

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher

/**
 * "Allow" of the permission prompt: opens this app's settings page, through the launcher when
 * there is one so that the caller checks the permissions again on return.
 */
class PermissionClickListener(
    private val activity: Activity,
    private val launcher: ActivityResultLauncher<Intent>?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        ignoreNextAppStart()
        if (launcher != null) {
            launcher.launch(intent)
        } else {
            activity.startActivity(intent)
        }
    }
}
