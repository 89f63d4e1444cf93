/*
 * Declares the Retrofit calls to a places web service: autocomplete by POST with a request body,
 * place details by id, and reverse geocoding by coordinates. The first two calls send the key in a
 * header, and geocode sends it as a query parameter.
 */
package app.belterex.settings

import com.lorlefen.belterex.model.AutocompleteRequestBody
import com.lorlefen.belterex.model.AutocompleteResponse
import com.lorlefen.belterex.model.MapAddress
import com.lorlefen.belterex.model.PlaceDetailsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PlacesApi {
    @POST("v1/places:autocomplete")
    fun autocomplete(
        @Body body: AutocompleteRequestBody,
        @Header("X-Goog-Api-Key") apiKey: String
    ): Call<AutocompleteResponse>

    @GET("v1/places/{placeId}")
    fun placeDetails(
        @Header("X-Goog-Api-Key") apiKey: String,
        @Path("placeId") placeId: String,
        @Header("X-Goog-FieldMask") fieldMask: String
    ): Call<PlaceDetailsResponse>

    @GET("geocode/json")
    fun geocode(
        @Query("latlng") latLng: String,
        @Query("key") apiKey: String
    ): Call<MapAddress>
}
