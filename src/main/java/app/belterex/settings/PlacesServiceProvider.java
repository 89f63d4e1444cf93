/*
 * Creates the PlacesApi Retrofit client from the Retrofit instance that ServiceRegistry.apiService
 * yields.
 */
package app.belterex.settings;

import kotlin.jvm.functions.Function0;

public final class PlacesServiceProvider implements Function0<PlacesApi> {
    @Override
    public PlacesApi invoke() {
        return ServiceRegistry.apiService.getValue().create(PlacesApi.class);
    }
}
