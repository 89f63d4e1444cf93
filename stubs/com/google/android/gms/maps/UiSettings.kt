// Stand-in for Google Play services' com.google.android.gms.maps.UiSettings: keeps the flags it is
// given (the stand-in map shows no controls).
package com.google.android.gms.maps

class UiSettings internal constructor() {
    var isMyLocationButtonEnabled = true
    var isZoomControlsEnabled = false
    var isMapToolbarEnabled = true
    var isCompassEnabled = true
    var isScrollGesturesEnabled = true
    var isTiltGesturesEnabled = true
    var isRotateGesturesEnabled = true
    var isZoomGesturesEnabled = true
}
