package app.belterex.settings;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.functions.Function0;

/**
 * Builds Retrofit for the Places base URL, with a Gson converter so response bodies map to Java
 * objects. The system property places.base_url points it at another server (the Places
 * replacement in stubs/); callbacks run on the main thread.
 */
public final class PlacesRetrofitProvider implements Function0<Retrofit> {
    @Override
    public Retrofit invoke() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(System.getProperty("places.base_url", "https://places.googleapis.com/"));
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(new Gson());
        builder.addConverterFactory(gsonConverterFactory);
        builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        return builder.build();
    }
}
