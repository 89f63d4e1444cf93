package app.permissions

import android.Manifest
import android.os.Build

object PermissionGroups {

    /**
     * From API 29 background location is requested together with fine location, and coarse
     * location is left out.
     */
    val locationPermissions: Array<String> = if (Build.VERSION.SDK_INT >= 29) {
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
    val cameraPermissions = if (Build.VERSION.SDK_INT >= 33) {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS)

    } else {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE)

    }
}
