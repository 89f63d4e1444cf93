package app.belterex.settings;

import http.Retrofit;

import functions.LazyFactory;

public final class PlacesServiceProvider implements LazyFactory {
    @Override
    public Object invoke() {
        // Creates PlacesApi from the Retrofit instance held by ServiceRegistry.apiService.
        return (PlacesApi) ((Retrofit) ServiceRegistry.apiService.getValue()).create(PlacesApi.class);
    }
}
