package com.lorlefen.belterex.utils

import app.permissions.PermissionGroups

object Constants {
    object Permissions {
        /**
         * The permissions that decide between HomeActivity and PermissionActivity.
         */
        val PERMISSIONS_MULTIPLE: Array<String> = PermissionGroups.cameraPermissions
        val PERMISSIONS_LOCATION: Array<String> = PermissionGroups.locationPermissions
    }
}
