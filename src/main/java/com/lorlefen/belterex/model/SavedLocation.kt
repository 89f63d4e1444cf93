/*
 * Serializable list of saved places, each with an optional id, coordinates, name and map marker
 * options.
 */
package com.lorlefen.belterex.model

import com.google.android.gms.maps.model.MarkerOptions
import java.io.Serializable

class SavedLocation : Serializable {
    var data: ArrayList<Data>? = null

    class Data : Serializable {
        var id: Long? = null
        var lat: Double? = null
        var long: Double? = null

        /**
         * Marked transient, so Java serialization skips the marker options and they are null after
         * deserialization.
         */
        @kotlin.jvm.Transient
        var markerOption: MarkerOptions? = null
        var locationName: String? = null
    }
}
