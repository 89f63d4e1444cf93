package app.permissions

import android.Manifest
import android.os.Build

object PermissionGroups {

    /**
     * On API 29 alone background location is requested together with fine location. From API 30
     * the system refuses it in the same request and API 31 wants coarse with fine, so fine and
     * coarse location are asked for as below API 29.
     */
    val locationPermissions: Array<String> = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
        arrayOf(
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    } else {
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /**
     * From API 33 notification permission is requested along with the camera permissions.
     */
    val cameraPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS)

    } else {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE)

    }
}
