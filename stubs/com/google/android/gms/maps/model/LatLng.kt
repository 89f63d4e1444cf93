// Stand-in for Google Play services' com.google.android.gms.maps.model.LatLng.
package com.google.android.gms.maps.model

class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
