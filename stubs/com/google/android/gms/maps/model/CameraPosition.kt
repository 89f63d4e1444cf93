// Stand-in for Google Play services' com.google.android.gms.maps.model.CameraPosition.
package com.google.android.gms.maps.model

class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)
