// Small working replacement for Google's Places API (New) and Geocoding API web services, which
// the app reaches through app.belterex.settings.PlacesApi. One HTTP server on 127.0.0.1 answers
//   POST /v1/places:autocomplete   {"input": text}  -> the shipped places whose name or address holds the text
//   GET  /v1/places/{placeId}      (X-Goog-FieldMask) -> that place, with the masked fields
//   GET  /geocode/json?latlng=lat,lng              -> the shipped place nearest to the point
// from the small list of places in Place.ALL. Any API key is taken. Start it with
//   java -cp <classes and gson> placesserver.PlacesServer [port]
// and run the app with -Dplaces.base_url=http://127.0.0.1:<port>/ (see PlacesRetrofitProvider).
package placesserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PlacesServer {
    private static final Gson GSON = new Gson();

    private final HttpServer server;

    private PlacesServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static PlacesServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", PlacesServer::handle);
        server.start();
        return new PlacesServer(server);
    }

    /** The base URL to give the app, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        PlacesServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
        System.out.println("Places replacement server at " + server.baseUrl());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        try {
            if ("POST".equals(method) && path.equals("/v1/places:autocomplete")) {
                JsonObject body = GSON.fromJson(
                        new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
                String input = body == null || !body.has("input") || body.get("input").isJsonNull()
                        ? "" : body.get("input").getAsString();
                send(exchange, 200, autocomplete(input));
            } else if ("GET".equals(method) && path.startsWith("/v1/places/")) {
                Place place = Place.byId(path.substring("/v1/places/".length()));
                if (place == null) {
                    send(exchange, 404, error(404, "Place not found", "NOT_FOUND"));
                } else {
                    send(exchange, 200, details(place, exchange.getRequestHeaders().getFirst("X-Goog-FieldMask")));
                }
            } else if ("GET".equals(method) && path.equals("/geocode/json")) {
                send(exchange, 200, geocode(query(exchange.getRequestURI().getRawQuery()).get("latlng")));
            } else {
                send(exchange, 404, error(404, "No such method " + method + " " + path, "NOT_FOUND"));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, error(400, String.valueOf(e.getMessage()), "INVALID_ARGUMENT"));
        }
    }

    static Map<String, Object> autocomplete(String input) {
        String needle = input.trim().toLowerCase(Locale.ROOT);
        List<Object> suggestions = new ArrayList<>();
        if (!needle.isEmpty()) {
            for (Place place : Place.ALL) {
                String text = place.name + ", " + place.address;
                if (text.toLowerCase(Locale.ROOT).contains(needle)) {
                    // Each prediction holds only placeId and text.text, while the real service
                    // also sends fields such as place, structuredFormat and types.
                    suggestions.add(map("placePrediction", map(
                            "placeId", place.id,
                            "text", map("text", text))));
                }
            }
        }
        // Like the real service, no match gives an empty object.
        return suggestions.isEmpty() ? new HashMap<>() : map("suggestions", suggestions);
    }

    static Map<String, Object> details(Place place, String fieldMask) {
        // A missing header is taken as * here, whereas the real service requires a field mask, and
        // only these four field names are known.
        List<String> fields = fieldMask == null || fieldMask.trim().equals("*")
                ? Arrays.asList("id", "displayName", "formattedAddress", "location")
                : Arrays.asList(fieldMask.replace(" ", "").split(","));
        Map<String, Object> answer = new HashMap<>();
        if (fields.contains("id")) {
            answer.put("id", place.id);
        }
        if (fields.contains("displayName")) {
            // The language code is fixed at en here, while the real service answers in the
            // language the request asks for.
            answer.put("displayName", map("text", place.name, "languageCode", "en"));
        }
        if (fields.contains("formattedAddress")) {
            answer.put("formattedAddress", place.address);
        }
        if (fields.contains("location")) {
            answer.put("location", map("latitude", place.latitude, "longitude", place.longitude));
        }
        return answer;
    }

    static Map<String, Object> geocode(String latLng) {
        if (latLng == null || latLng.split(",").length != 2) {
            return map("results", new ArrayList<>(), "status", "INVALID_REQUEST",
                    "error_message", "Invalid request. Invalid 'latlng' parameter.");
        }
        String[] parts = latLng.split(",");
        // Any valid point gets exactly one result here, the nearest of the twelve shipped places
        // however far away, while the real geocoder gives several address results or ZERO_RESULTS.
        Place place = Place.nearest(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        return map("results", Arrays.asList(map(
                        "formatted_address", place.address,
                        "place_id", place.id,
                        "geometry", map("location", map("lat", place.latitude, "lng", place.longitude)))),
                "status", "OK");
    }

    private static Map<String, Object> error(int code, String message, String status) {
        return map("error", map("code", code, "message", message, "status", status));
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    values.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                            URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        }
        return values;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
