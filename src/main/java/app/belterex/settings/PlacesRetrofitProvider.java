package app.belterex.settings;

import com.google.gson.Gson;

import http.Retrofit;
import converter.GsonConverterFactory;

import functions.LazyFactory;

/**
 * Builds Retrofit for the Places base URL, with a Gson converter so response bodies map to Java
 * objects.
 */
public final class PlacesRetrofitProvider implements LazyFactory {
    @Override
    public Object invoke() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://places.googleapis.com/");
        GsonConverterFactory gsonConverterFactory = new GsonConverterFactory(new Gson());
        builder.converterFactories.add(gsonConverterFactory);
        return builder.build();
    }
}
