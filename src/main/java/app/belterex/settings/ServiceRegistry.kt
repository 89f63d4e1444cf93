package app.belterex.settings

/**
 * Each service is built on first access, and lazy's default mode makes that initialisation
 * thread-safe.
 */
object ServiceRegistry {
    val apiService: PlacesApi by lazy { PlacesRetrofitProvider() }
    val fallbackService: PlacesApi by lazy { PlacesServiceProvider() }
}
