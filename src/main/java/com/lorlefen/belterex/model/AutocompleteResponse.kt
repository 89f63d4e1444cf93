/*
 * Gson model of a reply holding a nullable list of suggestions, each with a place prediction
 * giving an optional id and text.
 */
package com.lorlefen.belterex.model

import com.google.gson.annotations.SerializedName as JsonName

data class AutocompleteResponse(
    @JsonName("suggestions") val suggestions: List<Suggestion>?
) {
    data class Suggestion(
        @JsonName("placePrediction") val placePrediction: PlacePrediction
    )

    /**
     * The JSON key "text" maps to predictionText, so the string is read as predictionText.text.
     */
    data class PlacePrediction(
        @JsonName("placeId") val placeId: String?,
        @JsonName("text") val predictionText: PredictionText?
    )

    data class PredictionText(
        @JsonName("text") val text: String?
    )
}
