/*
 * Gson model of place details: an optional formatted address, coordinates and a display name with
 * its language code.
 */
package com.lorlefen.belterex.model

import com.google.gson.annotations.SerializedName as JsonName

data class PlaceDetailsResponse(
    @JsonName("formattedAddress") val formattedAddress: String?,
    @JsonName("location") val location: Location?,
    @JsonName("displayName") val displayName: DisplayName?
) {
    data class DisplayName(
        @JsonName("text") val text: String?,
        @JsonName("languageCode") val languageCode: String?
    )
    /**
     * This nested Location is a plain latitude and longitude pair, separate from
     * android.location.Location, and either value may be null.
     */
    data class Location(
        @JsonName("latitude") val latitude: Double?,
        @JsonName("longitude") val longitude: Double?
    )
}
