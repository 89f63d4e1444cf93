/*
 * Holds two app-wide services, each built by its provider on first access only.
 */
package app.belterex.settings

import retrofit2.Retrofit

object ServiceRegistry {
    @JvmField
    val apiService: Lazy<Retrofit> = lazy(PlacesRetrofitProvider())
    @JvmField
    val fallbackService: Lazy<PlacesApi> = lazy(PlacesServiceProvider())
}
